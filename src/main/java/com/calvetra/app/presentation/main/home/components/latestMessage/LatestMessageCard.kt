/*
 * Renders a home-screen block for one message: a localized heading, the message's title, author
 * and date stacked top to bottom, then a video preview with a play icon over it. The caller's
 * modifier goes only on the outer column. Only the preview area reacts to taps, calling
 * onVideoPreviewClick with no ripple feedback.
 */
package com.calvetra.app.presentation.main.home.components.latestMessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.components.image.AppImage
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun LatestMessageCard(
    modifier: Modifier = Modifier,
    message: MessageUIModel,
    onVideoPreviewClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading comes from string resources rather than from the message, so it is the same
        // for every message.
        Text(
            text = stringResource(MR.strings.latest_message),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansBlack30
        )

        Text(
            text = message.title,
            modifier = Modifier.padding(top = AppTheme.spacings.spacing16),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansSemiBold20
        )

        Text(
            text = message.author,
            modifier = Modifier.padding(top = AppTheme.spacings.spacing8),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight14
        )

        // Unlike the title and author, the date has no top padding, so it sits directly under the
        // author line.
        Text(
            text = message.date,
            color = AppTheme.colors.taupeGray,
            style = AppTheme.typography.museoSansLight12
        )

        // This empty box acts as a fixed vertical gap of spacing16 between the text and the
        // preview.
        Box(
            modifier = Modifier.height(AppTheme.spacings.spacing16)
        )

        // The whole preview rectangle, full width and spacing214 high, is the tap target, so
        // tapping the thumbnail or the icon fires the same callback.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.spacings.spacing214)
                .noRippleClickable(onClick = onVideoPreviewClick),
            contentAlignment = Alignment.TopStart
        ) {
            // The thumbnail is drawn first so that the play icon, declared after it, paints on
            // top.
            AppImage(
                Modifier.fillMaxSize(),
                message.videoPreviewUrl,
            )

            // align(Center) overrides the box's TopStart contentAlignment for this child only,
            // keeping the icon centered on the thumbnail.
            Image(
                painter = painterResource(MR.images.ic_video_play_icon),
                contentDescription = "play",
                modifier = Modifier
                    .size(AppTheme.spacings.spacing48)
                    .align(Alignment.Center)
            )
        }
    }
}
