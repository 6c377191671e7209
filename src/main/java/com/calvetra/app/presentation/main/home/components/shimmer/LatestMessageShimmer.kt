/*
 * Draws a loading placeholder as a vertical stack of five solid blocks filled with the theme's
 * shimmer colour. The shimmer modifier is on the Column, so one animated highlight sweeps across
 * all five blocks together. Block sizes come from theme spacing tokens, and only the last block
 * stretches to the caller's width.
 */
package com.calvetra.app.presentation.main.home.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.calvetra.app.presentation.theme.AppTheme
import com.valentinilk.shimmer.shimmer

@Composable
fun LatestMessageShimmer(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended, not replaced, so any padding or width passed in still
    // applies under the shimmer.
    Column(
        modifier = modifier.shimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.shimmer)
                .size(
                    width = AppTheme.spacings.spacing240,
                    height = AppTheme.spacings.spacing32
                )
        )

        // Padding comes before background, so the gap above stays unpainted and works as a margin
        // below the first block.
        Box(
            modifier = Modifier
                .padding(top = AppTheme.spacings.spacing16)
                .background(AppTheme.colors.shimmer)
                .size(
                    width = AppTheme.spacings.spacing260,
                    height = AppTheme.spacings.spacing20
                )
        )

        Box(
            modifier = Modifier
                .padding(top = AppTheme.spacings.spacing8)
                .background(AppTheme.colors.shimmer)
                .size(
                    width = AppTheme.spacings.spacing60,
                    height = AppTheme.spacings.spacing14
                )
        )

        // This block has no top padding, so it sits flush under the block before it.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.shimmer)
                .size(
                    width = AppTheme.spacings.spacing70,
                    height = AppTheme.spacings.spacing12
                )
        )

        // Clip comes before background, so the fill is painted in the rounded card shape.
        // fillMaxWidth makes this block follow the Column's width.
        Box(
            modifier = Modifier
                .padding(top = AppTheme.spacings.spacing16)
                .clip(AppTheme.shapes.appCard)
                .background(AppTheme.colors.shimmer)
                .fillMaxWidth()
                .height(AppTheme.spacings.spacing214)

        )


    }
}
