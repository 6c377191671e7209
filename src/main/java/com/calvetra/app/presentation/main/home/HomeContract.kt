/*
 * Defines the home screen's contract: one immutable State snapshot, a closed set of user-input
 * Events and a sealed Effect type, built on the shared ViewState, ViewEvent and ViewSideEffect
 * bases. Events carry no data, so whatever they need must be read from the current State. Each
 * home section has its own loading flag, so sections can finish independently of one another.
 */
package com.calvetra.app.presentation.main.home

import com.calvetra.app.domain.models.user.User
import com.calvetra.app.domain.usecases.DonationHint
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.calvetra.app.presentation.main.home.components.featured.FeaturedGiftUIModel
import com.calvetra.app.presentation.main.home.components.todayWord.TodayWordUIModel
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class HomeContract {

    /**
     * Kept in the companion so it is a compile-time constant, read as
     * HomeContract.SOCIAL_MEDIA_POST_LOAD_DELAY without an instance.
     */
    companion object {
        // Social Media Image Display
        const val SOCIAL_MEDIA_POST_LOAD_DELAY = 1500L // 1.5 seconds
    }

    /**
     * A default State has isInitialized false, all seven is*Loading flags true and every content
     * field null, so each section starts out loading. currentUser and isUserLoggedIn are separate
     * fields, and nothing here keeps them consistent.
     */
    data class State(
        val isInitialized: Boolean = false,
        val isRefreshing: Boolean = false,
        val currentUser: User? = null,
        val isUserLoggedIn: Boolean = false,
        val donationReminderHint: DonationHint? = null,
        val todayWord: TodayWordUIModel? = null,
        val featuredGift: FeaturedGiftUIModel? = null,
        val nextLiveEvent: NextLiveEventModel? = null,
        val socialMediaImageUrl: String? = null,
        val latestMessage: MessageUIModel? = null,
        val isTodayWordLoading: Boolean = true,
        val isSocialMediaLoading: Boolean = true,
        val isLatestMessageLoading: Boolean = true,
        val isFeaturedGiftLoading: Boolean = true,
        val isLiveEventLoading: Boolean = true,
        val isDonationReminderLoading: Boolean = true,
        val isAuthLoading: Boolean = true
    ) : ViewState

    /**
     * Every event is a payload-free data object, so equality is by identity and a when over Event
     * can be exhaustive without an else branch.
     */
    sealed class Event : ViewEvent {
        data object Init : Event()
        data object SignInClicked : Event()
        data object CreateAccountClicked : Event()

        // User
        data object UserImageClicked : Event()
        data object SocialImageClicked : Event()
        data object ToolbarLogoClicked : Event()

        // Recurring Donation Reminder
        data object DonateRecurringClicked : Event()

        // Today's Word
        data object TodayWordShareClicked : Event()
        data object TodayWordReadMoreClicked : Event()

        // Social Media
        data object SocialShareClicked : Event()

        // Featured Gift
        data object FeaturedGiftCardClicked : Event()
        data object FeaturedGiftExploreClicked : Event()

        // Live Event
        data object LiveEventClicked : Event()

        // Latest Message Video
        data object LatestMessageVideoClicked : Event()

        // Donate
        data object DonateTodayClicked : Event()

        // Pull to refresh
        data object PulledToRefresh : Event()
    }

    /**
     * Being sealed, Effect's subclasses must sit in the same package and module, which keeps a
     * when over Effect exhaustive.
     */
    sealed class Effect : ViewSideEffect
}
