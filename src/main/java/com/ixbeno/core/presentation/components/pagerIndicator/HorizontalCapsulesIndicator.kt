/*
 * Draws a horizontal row of rounded capsules, one per page of a PagerState. The capsule of the
 * current page animates to a wider width and to the active color. The pager state is read on every
 * recomposition, so when the page changes, the sizes and colors follow.
 */
package com.ixbeno.core.presentation.components.pagerIndicator

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun HorizontalCapsulesIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    size: Dp = CoreTheme.spacings.horizontalCapsulesIndicator.size,
    activeColor: Color = CoreTheme.colors.horizontalCapsulesIndicator.activeColor,
    inActiveColor: Color = CoreTheme.colors.horizontalCapsulesIndicator.inActiveColor,
    spacing: Dp = CoreTheme.spacings.horizontalCapsulesIndicator.spacing
) {
    // The row height is fixed to size, and spacedBy centers the group horizontally when the row is
    // wider than its capsules.
    Row(
        modifier = modifier.height(size), horizontalArrangement = Arrangement.spacedBy(
            spacing, Alignment.CenterHorizontally
        )
    ) {
        // With zero pages the loop does not run, and the row stays empty.
        for (iteration in 0 until pagerState.pageCount) {
            // The capsule of the current page is drawn twice as wide.
            val targetWidth = if (pagerState.currentPage == iteration) {
                size * 2
            } else {
                size
            }
            // For example, with size 8.dp the current capsule animates from 8.dp to 16.dp, and a
            // capsule that loses focus animates back.
            val width by animateDpAsState(
                targetValue = targetWidth, label = "Capsule Width"
            )

            val color by animateColorAsState(
                targetValue = if (iteration == pagerState.currentPage) activeColor else inActiveColor,
                label = "Capsule Color"
            )
            // fillMaxHeight makes each capsule as tall as the row, which is size.
            Capsule(Modifier.fillMaxHeight().width(width), color = color)
        }
    }
}

@Composable
private fun Capsule(modifier: Modifier, color: Color) {
    // CircleShape rounds both ends fully, so a width equal to the height gives a circle and a
    // doubled width gives a pill.
    Box(modifier = modifier.background(color, CircleShape))
}
