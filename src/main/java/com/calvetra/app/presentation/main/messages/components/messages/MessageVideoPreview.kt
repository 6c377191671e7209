/*
 * Shows a video message as a fixed-width thumbnail from the model's preview URL, with a black
 * badge in the bottom-left corner holding a play icon and the model's duration text.
 */
package com.calvetra.app.presentation.main.messages.components.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.components.image.AppImage
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun MessageVideoPreview(
    modifier: Modifier = Modifier,
    model: MessageUIModel,
) {
    // The caller's modifier comes first in the chain, so this fixed theme width is applied after
    // whatever the caller sets.
    Box(
        modifier = modifier
            .width(AppTheme.spacings.spacing186)
    ) {
        // Drawn first, so the badge Row, as a later Box child, is painted on top of the image.
        AppImage(
            url = model.videoPreviewUrl,
            modifier = Modifier
                .fillMaxSize()
        )

        // Background comes before padding, so the black fill also covers the padded area around
        // the icon and text.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.black)
                .padding(horizontal = AppTheme.spacings.spacing8)
                .padding(vertical = AppTheme.spacings.spacing4)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null content description, accessibility services skip the icon.
            Image(
                painter = painterResource(MR.images.ic_play),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.spacings.spacing10)
            )

            // The duration string is shown exactly as the model provides it.
            Text(
                text = model.videoDuration,
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansSemiBold12
            )
        }
    }
}
