/*
 * Renders the home screen from a HomeContract.State and sends every user action back as a
 * HomeContract.Event through onEvent. A scrollable pull-to-refresh column holds a toolbar and one
 * of two bodies, and state.isUserLoggedIn picks the body. Data and loading flags flow down as
 * plain values, and actions flow up only through the lambdas built here.
 */
package com.calvetra.app.presentation.main.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.main.home.HomeContract
import com.calvetra.app.presentation.main.home.components.list.GuestUserHome
import com.calvetra.app.presentation.main.home.components.list.LoggedInUserHome
import com.calvetra.app.presentation.main.home.components.toolbar.HomeToolbar
import com.calvetra.app.presentation.theme.AppTheme

/**
 * Holds no state of its own. Each callback is wrapped in remember keyed on onEvent, so children
 * get the same lambda instance on every recomposition until onEvent itself changes. A new onEvent
 * rebuilds all of them.
 */
@Composable
internal fun HomeContent(
    state: HomeContract.State,
    onEvent: (event: HomeContract.Event) -> Unit
) {
    // The status-bar inset padding keeps the toolbar clear of the system bar. The refresh
    // indicator mirrors state.isRefreshing directly, so it stays visible until a later state sets
    // that flag back to false. The toolbar and the body both read state.isUserLoggedIn, so they
    // switch together when login status changes.
    AppScreenColumn(
        modifier = Modifier
            .windowInsetsPadding(insets = WindowInsets.statusBars),
        verticalArrangement = Arrangement.spacedBy(space = AppTheme.spacings.spacing16),
        horizontalPadding = AppTheme.spacings.spacing16,
        bottomPadding = AppTheme.spacings.spacing16,
        topPadding = AppTheme.spacings.spacing10,
        isScrollable = true,
        isRefreshing = state.isRefreshing,
        onRefresh = remember(onEvent) { { onEvent(HomeContract.Event.PulledToRefresh) } },
        showTopBar = true,
        customToolbar = {
            HomeToolbar(
                currentUser = state.currentUser,
                isUserLoggedIn = state.isUserLoggedIn,
                onUserImageClick = remember(onEvent) { { onEvent(HomeContract.Event.UserImageClicked) } },
                onLogoClick = remember(onEvent) { { onEvent(HomeContract.Event.ToolbarLogoClicked) } },
            )
        },
        content = {
            if (state.isUserLoggedIn) {
                // The logged-in body receives six independent loading flags, one per section, so
                // each section can show its own placeholder while the others are already filled.
                // The parameter isNextLiveEventLoading is fed from state.isLiveEventLoading. Today
                // word, social media and donation reminder data and events exist only in this
                // branch.
                LoggedInUserHome(
                    donationHint = state.donationReminderHint,
                    todayWord = state.todayWord,
                    featuredGift = state.featuredGift,
                    nextLiveEvent = state.nextLiveEvent,
                    socialImageUrl = state.socialMediaImageUrl,
                    latestMessage = state.latestMessage,
                    isTodayWordLoading = state.isTodayWordLoading,
                    isSocialMediaLoading = state.isSocialMediaLoading,
                    isLatestMessageLoading = state.isLatestMessageLoading,
                    isFeaturedGiftLoading = state.isFeaturedGiftLoading,
                    isNextLiveEventLoading = state.isLiveEventLoading,
                    isDonationReminderLoading = state.isDonationReminderLoading,
                    onVideoPreviewClick = remember(onEvent) { { onEvent(HomeContract.Event.LatestMessageVideoClicked) } },
                    onTodayWordReadMoreClick = remember(onEvent) { { onEvent(HomeContract.Event.TodayWordReadMoreClicked) } },
                    onFeaturedGiftCardClick = remember(onEvent) { { onEvent(HomeContract.Event.FeaturedGiftCardClicked) } },
                    onFeaturedGiftExploreClick = remember(onEvent) { { onEvent(HomeContract.Event.FeaturedGiftExploreClicked) } },
                    onSocialImageClick = remember(onEvent) { { onEvent(HomeContract.Event.SocialImageClicked) } },
                    onSocialShareClick = remember(onEvent) { { onEvent(HomeContract.Event.SocialShareClicked) } },
                    onTodayWordShareClick = remember(onEvent) { { onEvent(HomeContract.Event.TodayWordShareClicked) } },
                    onDonateTodayClick = remember(onEvent) { { onEvent(HomeContract.Event.DonateTodayClicked) } },
                    onDonateRecurringClick = remember(onEvent) { { onEvent(HomeContract.Event.DonateRecurringClicked) } },
                    onLiveEventClicked = remember(onEvent) { { onEvent(HomeContract.Event.LiveEventClicked) } },
                )
            } else {
                // The guest body shows only the featured gift, next live event and latest message,
                // plus an auth placeholder driven by state.isAuthLoading. It adds the
                // create-account and sign-in events. The shared events, such as LiveEventClicked,
                // are identical objects in both branches, so the event handler cannot tell which
                // body sent them.
                GuestUserHome(
                    featuredGift = state.featuredGift,
                    nextLiveEvent = state.nextLiveEvent,
                    latestMessage = state.latestMessage,
                    showAuthShimmer = state.isAuthLoading,
                    showLatestMessageShimmer = state.isLatestMessageLoading,
                    showFeaturedGiftShimmer = state.isFeaturedGiftLoading,
                    showNextLiveEventShimmer = state.isLiveEventLoading,
                    onVideoPreviewClick = remember(onEvent) { { onEvent(HomeContract.Event.LatestMessageVideoClicked) } },
                    onFeaturedGiftCardClick = remember(onEvent) { { onEvent(HomeContract.Event.FeaturedGiftCardClicked) } },
                    onFeaturedGiftExploreClick = remember(onEvent) { { onEvent(HomeContract.Event.FeaturedGiftExploreClicked) } },
                    onCreateAccountClick = remember(onEvent) { { onEvent(HomeContract.Event.CreateAccountClicked) } },
                    onSignInClick = remember(onEvent) { { onEvent(HomeContract.Event.SignInClicked) } },
                    onLiveEventClicked = remember(onEvent) { { onEvent(HomeContract.Event.LiveEventClicked) } },
                )
            }
        }
    )
}
