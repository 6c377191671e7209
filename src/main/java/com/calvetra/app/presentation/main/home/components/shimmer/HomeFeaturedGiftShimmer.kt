/*
 * Draws one full-width, card-shaped shimmer placeholder spacing300 tall, a larger block than the
 * spacing120 ones in the auth and next-live-event placeholders.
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
fun HomeFeaturedGiftShimmer(
    modifier: Modifier = Modifier
) {
    // Background sits before fillMaxWidth and height here, but it paints whatever bounds those
    // later modifiers give, so the block is still fully filled.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.appCard)
            .shimmer()
            .background(color = AppTheme.colors.shimmer)
            .fillMaxWidth()
            .height(AppTheme.spacings.spacing300)
    )
}
