/*
 * Draws a fixed-height, white, rounded box with the Google Pay image centered in it and calls
 * onClick when tapped. When enabled is false, clicks are turned off and the whole box is drawn at
 * half opacity. The caller's modifier comes first in the chain.
 */
package com.calvetra.app.presentation.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun GooglePayButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val contentAlpha = when (enabled) {
        true -> 1f
        false -> 0.5f
    }
    // Clip comes before background and clickable, so the white fill and the click ripple both
    // follow the rounded corners.
    Box(
        modifier = modifier
            .height(AppTheme.spacings.spacing50)
            .clip(AppTheme.shapes.roundedCorner4)
            .alpha(contentAlpha)
            .background(AppTheme.colors.white)
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(MR.images.ic_google_pay), contentDescription = null)
    }
}
