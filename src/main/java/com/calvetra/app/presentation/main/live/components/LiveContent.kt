/*
 * Draws the live screen as one scrollable column below the status bar: a web view for the
 * broadcast with its countdown, then two bordered cards, one for a radio stream and one with four
 * watch logos in two rows of two. It keeps no state of its own. Every value it shows comes from
 * LiveContract.State, and every tap goes to onEvent as a LiveContract.Event, so the caller decides
 * what each tap does. Both cards share one rounded shape so that their clipping and outline match.
 */
package com.calvetra.app.presentation.main.live.components

import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.main.live.LiveContract
import com.calvetra.app.presentation.main.live.components.liveWebView.LiveWebView
import com.calvetra.app.presentation.main.live.components.watchLogo.WatchLogoRow
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun LiveContent(
    state: LiveContract.State,
    onEvent: (LiveContract.Event) -> Unit
) {
    // This value sets both the second card's item gap and the side inset of its logo rows, so
    // changing it moves both.
    val paddingValue = AppTheme.spacings.spacing16
    // The same shape goes to clip and border, so the clipped content and the drawn outline follow
    // one rounded edge.
    val shape = AppTheme.shapes.roundedCorner4

    // windowInsetsPadding with statusBars pushes the whole column below the system status bar, and
    // the bottom padding is set to zero.
    AppScreenColumn(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
        bottomPadding = AppTheme.spacings.spacing0,
        isScrollable = true
    ) {
        // A null webViewUrl is passed on as an empty string by orEmpty, and the timer comes
        // straight from state.nextLiveEvent.
        LiveWebView(
            timer = state.nextLiveEvent,
            url = state.webViewUrl.orEmpty(),
            onAddToCalenderClicked = {
                onEvent(LiveContract.Event.AddToCalenderClicked)
            }
        )

        // Because the column already puts spacing16 between children, this spacer sits between two
        // such gaps, so the web view and the first card end up three spacing16 apart.
        Spacer(modifier = Modifier.height(AppTheme.spacings.spacing16))

        // Modifier order matters here: the first padding acts as an outer margin, clip and border
        // then apply to the inset area, and the last padding insets the content inside the border;
        // swapping them moves the outline.
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacings.spacing16)
                .fillMaxWidth()
                .clip(shape)
                .border(
                    width = AppTheme.spacings.spacing1,
                    color = AppTheme.colors.white,
                    shape = shape
                )
                .padding(AppTheme.spacings.spacing16),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing24),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(MR.strings.listen_live_on_joel_osteen_radio),
                modifier = Modifier,
                style = AppTheme.typography.museoSansLight20,
                color = AppTheme.colors.white,
                textAlign = TextAlign.Center
            )

            // FillWidth scales the logo to the fixed spacing224 width while keeping its aspect
            // ratio. Only the image sends RadioClicked; taps elsewhere on the card do nothing.
            Image(
                painter = painterResource(MR.images.img_siriusxm_radio_logo),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .width(AppTheme.spacings.spacing224)
                    .noRippleClickable {
                        onEvent(LiveContract.Event.RadioClicked)
                    }
            )
        }

        // This card uses the same border chain as the first, but its items are spaced by
        // paddingValue rather than spacing24, so they sit closer together.
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacings.spacing16)
                .fillMaxWidth()
                .clip(shape)
                .border(
                    width = AppTheme.spacings.spacing1,
                    color = AppTheme.colors.white,
                    shape = shape
                )
                .padding(AppTheme.spacings.spacing16),
            verticalArrangement = Arrangement.spacedBy(paddingValue),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(MR.strings.watch_us_on),
                modifier = Modifier,
                style = AppTheme.typography.museoSansLight20,
                color = AppTheme.colors.white
            )

            // Each row pairs its logos with callbacks by position: the first logo sends
            // RokuClicked and the second sends YoutubeClicked.
            WatchLogoRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingValue),
                firstLogo = MR.images.img_roku_logo,
                secondLogo = MR.images.img_youtube_logo,
                onFirstLogoClicked = {
                    onEvent(LiveContract.Event.RokuClicked)
                },
                onSecondLogoClicked = {
                    onEvent(LiveContract.Event.YoutubeClicked)
                }
            )

            // The second row uses the same inset and the same pairing by position: the first logo
            // sends AppleTvClicked and the second sends SpotifyClicked.
            WatchLogoRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingValue),
                firstLogo = MR.images.img_apple_tv_logo,
                secondLogo = MR.images.img_spotify_logo,
                onFirstLogoClicked = {
                    onEvent(LiveContract.Event.AppleTvClicked)
                },
                onSecondLogoClicked = {
                    onEvent(LiveContract.Event.SpotifyClicked)
                }
            )

        }

    }
}
