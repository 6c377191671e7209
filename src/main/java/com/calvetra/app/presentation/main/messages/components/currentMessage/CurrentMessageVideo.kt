/*
 * Fills a fixed-height box with either a tappable thumbnail under a centred play icon, or an
 * inline video player for the message. The thumbnail path is taken only when the caller asks for a
 * preview and a preview URL exists. Tapping the thumbnail only reports the click through
 * onVideoPreviewClick.
 */
package com.calvetra.app.presentation.main.messages.components.currentMessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.components.image.AppImage
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.videoPlayer.VideoPlayer
import com.ixbeno.core.presentation.components.videoPlayer.VideoPlayerController
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun CurrentMessageVideo(
    modifier: Modifier = Modifier,
    message: MessageUIModel,
    showPreview: Boolean,
    onVideoControllerCreate: (VideoPlayerController) -> Unit,
    onVideoPreviewClick: () -> Unit,
) {
    // This is keyed on message, so the header text is rebuilt only when an unequal message
    // arrives, not on every recomposition.
    val authorWithTitle = remember(message) { message.getAuthorWithTitle() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spacings.spacing216),
        contentAlignment = Alignment.TopStart
    ) {
        // If showPreview is true but there is no preview URL, the code falls through to the player
        // instead of showing an empty image.
        if (showPreview && message.videoPreviewUrl != null) {
            val thumbnailUrl = message.videoPreviewUrl
            AppImage(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable { onVideoPreviewClick() },
                url = thumbnailUrl
            )
            // The icon is drawn after the thumbnail in the Box, so it is layered above it at the
            // centre. A null contentDescription keeps it out of accessibility announcements.
            Image(
                modifier = Modifier
                    .size(AppTheme.spacings.spacing48)
                    .align(Alignment.Center),
                painter = painterResource(MR.images.ic_video_play_icon),
                contentDescription = null
            )
        } else {
            val videoUrl = message.videoUrl
            val author = message.author
            val thumbnailUrl = message.videoPreviewUrl
            // The player takes the possibly null preview URL as its own preview image. It uses the
            // plain author as its title, while the header shows the combined text. Controls start
            // hidden and auto-hide after 2000 ms.
            VideoPlayer(
                modifier = Modifier.fillMaxSize(),
                videoId = "current_message_video_player",
                videoUrl = videoUrl,
                videoTitle = author,
                videoPlayerTopHeaderTitle = authorWithTitle,
                previewImageUrl = thumbnailUrl,
                isFullscreen = false,
                withControls = true,
                showControlsInstantly = false,
                onControllerCreated = onVideoControllerCreate,
                autoHideControlsDelayMillis = 2000
            )
        }
    }
}
