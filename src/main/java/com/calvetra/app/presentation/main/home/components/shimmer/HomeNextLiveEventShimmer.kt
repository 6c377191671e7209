/*
 * Draws one full-width, card-shaped shimmer placeholder spacing120 tall, the same size and shape
 * as HomeAuthShimmer.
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
fun HomeNextLiveEventShimmer(
    modifier: Modifier = Modifier
) {
    // Clip precedes shimmer so the animation is cut to the appCard corners; the caller's modifier
    // is applied first, so any padding it passes lands outside the clipped block.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.appCard)
            .shimmer()
            .background(color = AppTheme.colors.shimmer)
            .fillMaxWidth()
            .height(AppTheme.spacings.spacing120)
    )
}
