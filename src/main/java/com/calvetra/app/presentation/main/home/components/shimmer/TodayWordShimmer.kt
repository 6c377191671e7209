/*
 * Draws a shimmering loading placeholder: a rounded, bordered row holding a square block and a
 * column of grey bars. All sizes, colors and shapes come from AppTheme, and the shimmer modifier
 * animates the whole row as one unit.
 */
package com.calvetra.app.presentation.main.home.components.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

/**
 * Stateless composable. The caller's modifier comes first in the row chain, so any outside sizing
 * or padding sits outside the clip, border and inner padding.
 */
@Composable
fun TodayWordShimmer(
    modifier: Modifier = Modifier,
) {
    // The same shape is reused for the clip, border and background so their outlines match. A
    // different shape on any one of them would leave corners showing.
    val shape = AppTheme.shapes.appCard

    // Modifier order matters here. Clip comes before shimmer so the animated highlight stays
    // inside the rounded outline, and padding comes last so it insets only the children.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .shimmer()
            .border(
                width = AppTheme.spacings.spacing1,
                color = AppTheme.colors.shimmer,
                shape = shape,
            )
            .background(
                color = AppTheme.colors.background,
                shape = shape,
            )
            .padding(
                vertical = AppTheme.spacings.spacing16,
                horizontal = AppTheme.spacings.spacing20,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing20),
        verticalAlignment = Alignment.Top,
    ) {
        // Square placeholder, spacing40 on each side, with its own smaller rounded corners.
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.roundedCorner4)
                .background(AppTheme.colors.shimmer)
                .size(
                    width = AppTheme.spacings.spacing40,
                    height = AppTheme.spacings.spacing40,
                ),
        )

        // weight(1f) gives the column all the width left after the square and the spacedBy gap,
        // and the full-width bar below fills it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing6),
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.shimmer)
                    .size(
                        width = AppTheme.spacings.spacing80,
                        height = AppTheme.spacings.spacing10,
                    ),
            )

            Box(
                modifier = Modifier
                    .background(AppTheme.colors.shimmer)
                    .fillMaxWidth()
                    .height(AppTheme.spacings.spacing20),
            )

            // align(Alignment.End) pushes only this bar to the right edge, while the other bars
            // follow the column's Start alignment.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.shimmer)
                    .align(Alignment.End)
                    .size(
                        width = AppTheme.spacings.spacing80,
                        height = AppTheme.spacings.spacing10,
                    ),
            )

            Box(
                modifier = Modifier
                    .background(AppTheme.colors.shimmer)
                    .size(
                        width = AppTheme.spacings.spacing80,
                        height = AppTheme.spacings.spacing16,
                    ),
            )
        }
    }
}
