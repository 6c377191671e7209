/*
 * Draws one full-width, card-shaped placeholder block, spacing120 tall, with an animated shimmer.
 */
package com.calvetra.app.presentation.main.home.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.calvetra.app.presentation.theme.AppTheme
import com.valentinilk.shimmer.shimmer

@Composable
fun HomeAuthShimmer(
    modifier: Modifier = Modifier
) {
    // Modifiers apply in order: clipping before shimmer keeps the animated sweep inside the card's
    // rounded corners, and the caller's modifier comes first, ahead of all of these.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.appCard)
            .shimmer()
            .fillMaxWidth()
            .background(color = AppTheme.colors.shimmer)
            .height(AppTheme.spacings.spacing120)
    )
}
