/*
 * Shows one full-width, card-shaped shimmering block as a loading placeholder, with its height
 * fixed by a theme spacing token.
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
fun SocialMediaShimmer(
    modifier: Modifier = Modifier
) {
    // Clipping before shimmer and background keeps both the fill and the moving highlight inside
    // the card shape.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.appCard)
            .shimmer()
            .background(AppTheme.colors.shimmer)
            .fillMaxWidth()
            .height(AppTheme.spacings.spacing280)
    )
}
