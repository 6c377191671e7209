/*
 * Stacks a message's video area, an animated details block and a thick divider in one full-width
 * column. The caller owns all state: it decides whether the preview or the player shows and
 * whether details are visible and expanded, and it receives clicks and the created video
 * controller through the callbacks.
 */
package com.calvetra.app.presentation.main.messages.components.currentMessage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.components.dividers.ThickDivider
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.videoPlayer.VideoPlayerController

@Composable
fun CurrentMessage(
    modifier: Modifier = Modifier,
    message: MessageUIModel,
    isExpanded: Boolean,
    detailsVisible: Boolean,
    showPreview: Boolean,
    onVideoControllerCreate: (VideoPlayerController) -> Unit,
    onVideoPreviewClick: () -> Unit,
    onDetailsClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CurrentMessageVideo(
            message = message,
            showPreview = showPreview,
            onVideoControllerCreate = onVideoControllerCreate,
            onVideoPreviewClick = onVideoPreviewClick
        )
        // Changing detailsVisible animates the details in or out. isExpanded is passed separately,
        // so details can be visible yet collapsed.
        AnimatedVisibility(visible = detailsVisible) {
            CurrentMessageDetails(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacings.spacing16)
                    .padding(horizontal = AppTheme.spacings.spacing16)
                    .padding(bottom = AppTheme.spacings.spacing8),
                message = message,
                expanded = isExpanded,
                onDetailsClick = onDetailsClick
            )
        }
        // The divider sits outside the animated block, so it still shows when the details are
        // hidden.
        ThickDivider(modifier = Modifier.fillMaxWidth())
    }
}
