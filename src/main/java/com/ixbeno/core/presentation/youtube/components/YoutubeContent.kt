/*
 * Renders a full-screen black video screen from YoutubeContract state and sends user actions out
 * through onEvent. A back button appears only while the state is not landscape. A YouTubePlayer
 * appears only once a video id is present. The player's fullscreen flag is sent out as
 * OrientationChanged, while the back button's visibility reads isLandscape from the incoming
 * state.
 */
package com.ixbeno.core.presentation.youtube.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixbeno.core.presentation.components.youtubePlayer.YouTubePlayer
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.presentation.youtube.YoutubeContract

@Composable
fun YoutubeContent(
    state: YoutubeContract.State,
    onEvent: (YoutubeContract.Event) -> Unit,
) {
    // The background comes before the inset padding, so black fills the whole screen, including
    // behind the status and navigation bars, while the content stays clear of both bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CoreTheme.colors.black)
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // In landscape the button is removed rather than hidden, so the weighted player gets the
        // full height.
        if (state.isLandscape.not()) {
            IconButton(
                onClick = { onEvent(YoutubeContract.Event.BackClicked) },
                modifier = Modifier.padding(CoreTheme.spacings.youtubeBackBtnPadding),
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = CoreTheme.colors.white,
                    )
                }
            )
        }

        // A null videoId leaves at most the back button on screen; weight(1f) gives the player all
        // height left below the button.
        state.videoId?.let { videoId ->
            YouTubePlayer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                videoId = videoId,
                onLandscapeMode = { isFullscreen ->
                    onEvent(YoutubeContract.Event.OrientationChanged(isFullscreen))
                }
            )
        }
    }
}
