/*
 * Draws a fixed-height white rounded box with the Apple Pay image centred in it, and calls onClick
 * when it is tapped. The enabled flag controls two things together: the button drops to half
 * opacity and its click handler is switched off.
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
fun ApplePayButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
){
    Box(
        modifier = modifier
            .height(AppTheme.spacings.spacing50)
            .clip(AppTheme.shapes.roundedCorner4)
            .alpha(
                if (enabled) 1f else 0.5f
            )
            .background(AppTheme.colors.white)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(MR.images.ic_apple_pay),
            contentDescription = null
        )
    }
}
