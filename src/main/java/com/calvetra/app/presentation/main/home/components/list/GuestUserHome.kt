/*
 * Builds the home screen for a user who is not signed in by stacking four sections in a fixed
 * order: sign-in prompt, featured gift, next live event and latest message. Each section shows a
 * loading shimmer while its flag is true, and its card otherwise. It keeps no state: the caller
 * owns the data and flags, and each click goes straight to its callback. The sections are emitted
 * with no wrapping layout, so the calling container arranges them.
 */
package com.calvetra.app.presentation.main.home.components.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.presentation.components.nextLiveEvent.HomeNextLiveEventCard
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.calvetra.app.presentation.main.home.components.authCard.HomeAuthCard
import com.calvetra.app.presentation.main.home.components.featured.FeaturedGiftUIModel
import com.calvetra.app.presentation.main.home.components.featured.HomeFeaturedGiftCard
import com.calvetra.app.presentation.main.home.components.latestMessage.LatestMessageCard
import com.calvetra.app.presentation.main.home.components.shimmer.HomeAuthShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.HomeFeaturedGiftShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.HomeNextLiveEventShimmer
import com.calvetra.app.presentation.main.home.components.shimmer.LatestMessageShimmer
import com.calvetra.app.presentation.main.messages.models.MessageUIModel

/**
 * Each shimmer flag is checked on its own, so sections can finish loading at different times. For
 * example, showAuthShimmer false with showFeaturedGiftShimmer true gives the auth card above a
 * gift placeholder.
 */
@Composable
fun GuestUserHome(
    featuredGift: FeaturedGiftUIModel?,
    nextLiveEvent: NextLiveEventModel?,
    latestMessage: MessageUIModel?,

    showAuthShimmer: Boolean,
    showLatestMessageShimmer: Boolean,
    showFeaturedGiftShimmer: Boolean,
    showNextLiveEventShimmer: Boolean,

    onVideoPreviewClick: () -> Unit,
    onFeaturedGiftCardClick: () -> Unit,
    onFeaturedGiftExploreClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onSignInClick: () -> Unit,
    onLiveEventClicked: () -> Unit
){


    // The auth card needs no data, so once its shimmer ends the card is always shown.
    if(showAuthShimmer){
        HomeAuthShimmer()
    }else{
        HomeAuthCard(
            onCreateAccountClick = onCreateAccountClick,
            onSignInClick = onSignInClick
        )
    }


    if(showFeaturedGiftShimmer){
        HomeFeaturedGiftShimmer()
    }else{

        // If loading has finished and there is no gift, this section renders nothing, not even a
        // placeholder.
        featuredGift?.let {
            HomeFeaturedGiftCard(
                modifier = Modifier.fillMaxWidth(),
                uiModel = featuredGift,
                onCardClick = onFeaturedGiftCardClick,
                onExploreClick = onFeaturedGiftExploreClick
            )
        }
    }

    if(showNextLiveEventShimmer){
        HomeNextLiveEventShimmer()
    }else{
        nextLiveEvent?.let {
            HomeNextLiveEventCard(
                model = it,
                onLiveEventClicked = onLiveEventClicked
            )
        }
    }

    if(showLatestMessageShimmer){
        LatestMessageShimmer()
    }else{
        // A null message after loading likewise drops the section entirely.
        latestMessage?.let {
            LatestMessageCard(
                modifier = Modifier.fillMaxWidth(),
                message = it,
                onVideoPreviewClick = onVideoPreviewClick
            )
        }
    }

}
