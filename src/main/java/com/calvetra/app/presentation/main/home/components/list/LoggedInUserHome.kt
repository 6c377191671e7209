/*
 * Renders the signed-in home feed as six sections in a fixed order: next live event, latest
 * message, today's word, featured gift, social media and donation reminder. Each section follows
 * the same rule: while its loading flag is true it shows a shimmer, otherwise it shows its card if
 * data exists, and otherwise it shows nothing. The composables are emitted straight into the
 * caller's layout with no wrapping container, so the parent decides spacing and scrolling. No
 * state is held here, and every click is handed back through the lambdas.
 */
package com.calvetra.app.presentation.main.home.components.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.domain.usecases.DonationHint
import com.calvetra.app.presentation.components.nextLiveEvent.HomeNextLiveEventCard
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.calvetra.app.presentation.main.home.components.donationReminder.HomeDonationReminderCard
import com.calvetra.app.presentation.main.home.components.featured.FeaturedGiftUIModel
import com.calvetra.app.presentation.main.home.components.featured.HomeFeaturedGiftCard
import com.calvetra.app.presentation.main.home.components.latestMessage.LatestMessageCard
import com.calvetra.app.presentation.main.home.components.shimmer.HomeDonationReminderShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.HomeFeaturedGiftShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.HomeNextLiveEventShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.LatestMessageShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.SocialMediaShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.TodayWordShimmer
import com.calvetra.app.presentation.main.home.components.socialCard.SocialMediaCard
import com.calvetra.app.presentation.main.home.components.todayWord.TodayWordCard
import com.calvetra.app.presentation.main.home.components.todayWord.TodayWordUIModel
import com.calvetra.app.presentation.main.messages.models.MessageUIModel

/**
 * The loading flag wins over the data. A non-null model passed with its flag still true shows only
 * the shimmer.
 */
@Composable
fun LoggedInUserHome(
    donationHint: DonationHint?,
    todayWord: TodayWordUIModel?,
    featuredGift: FeaturedGiftUIModel?,
    nextLiveEvent: NextLiveEventModel?,
    socialImageUrl: String?,
    latestMessage: MessageUIModel?,
    isTodayWordLoading: Boolean,
    isSocialMediaLoading: Boolean,
    isLatestMessageLoading: Boolean,
    isFeaturedGiftLoading: Boolean,
    isNextLiveEventLoading: Boolean,
    isDonationReminderLoading: Boolean,
    onVideoPreviewClick: () -> Unit,
    onTodayWordReadMoreClick: () -> Unit,
    onFeaturedGiftCardClick: () -> Unit,
    onFeaturedGiftExploreClick: () -> Unit,
    onSocialImageClick: () -> Unit,
    onSocialShareClick: () -> Unit,
    onTodayWordShareClick: () -> Unit,
    onDonateTodayClick: () -> Unit,
    onDonateRecurringClick: () -> Unit,
    onLiveEventClicked: () -> Unit
) {
    // If loading has finished and the model is null, neither a card nor a placeholder is drawn, so
    // the section disappears from the feed.
    if (isNextLiveEventLoading) {
        HomeNextLiveEventShimmer()
    } else nextLiveEvent?.let { model ->
        HomeNextLiveEventCard(
            model = model,
            onLiveEventClicked = onLiveEventClicked
        )
    }

    // Four cards get a full-width modifier; the live-event and donation cards receive none and
    // keep their own default sizing.
    if (isLatestMessageLoading) {
        LatestMessageShimmer()
    } else latestMessage?.let {
        // The callback is passed by position, so it binds to whichever parameter comes third in
        // LatestMessageCard's signature.
        LatestMessageCard(
            modifier = Modifier.fillMaxWidth(),
            message = it,
            onVideoPreviewClick
        )
    }

    if (isTodayWordLoading) {
        TodayWordShimmer()
    } else todayWord?.let {
        TodayWordCard(
            modifier = Modifier.fillMaxWidth(),
            todayWord = it,
            onReadMoreClick = onTodayWordReadMoreClick,
            onShareClick = onTodayWordShareClick
        )
    }

    if (isFeaturedGiftLoading) {
        HomeFeaturedGiftShimmer()
    } else featuredGift?.let {
        HomeFeaturedGiftCard(
            modifier = Modifier.fillMaxWidth(),
            uiModel = it,
            onCardClick = onFeaturedGiftCardClick,
            onExploreClick = onFeaturedGiftExploreClick,
        )
    }

    // This section tests the URL string rather than a model. For example, an empty string after
    // loading renders nothing, just as null does.
    if (isSocialMediaLoading) {
        SocialMediaShimmer()
    } else if (!socialImageUrl.isNullOrEmpty()) {
        SocialMediaCard(
            modifier = Modifier.fillMaxWidth(),
            imageUrl = socialImageUrl ?: "",
            onImageClick = onSocialImageClick,
            onShareClick = onSocialShareClick
        )
    }

    // The donation reminder comes last. Its two buttons map to separate callbacks for a one-time
    // gift and a recurring gift.
    if (isDonationReminderLoading) {
        HomeDonationReminderShimmer()
    } else donationHint?.let { hint ->
        HomeDonationReminderCard(
            donationHint = hint,
            onDonateTodayClick = onDonateTodayClick,
            onRecurringDonationClick = onDonateRecurringClick
        )
    }
}
