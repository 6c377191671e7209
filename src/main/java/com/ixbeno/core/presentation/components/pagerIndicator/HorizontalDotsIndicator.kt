/*
 * Draws one dot per pager page in a centered row, marks the current page's dot with its own color
 * and size, and scrolls the pager to a dot's page when it is tapped. PagerState supplies pageCount
 * and currentPage, so the row follows page changes, and each dot animates between the two colors
 * and sizes.
 */
package com.ixbeno.core.presentation.components.pagerIndicator

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable
import kotlinx.coroutines.launch

@Composable
fun HorizontalDotsIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    activeColor: Color = CoreTheme.colors.primary,
    inActiveColor: Color = CoreTheme.colors.onPrimary.copy(0.5f),
    activeSize: Dp = CoreTheme.spacings.dotIndicatorActiveSize,
    inActiveSize: Dp = CoreTheme.spacings.dotIndicatorInActiveSize,
    spacing: Dp = CoreTheme.spacings.horizontalDotsIndicator.spacing,
) {
    // Click handlers are not coroutines, so this remembered scope launches the suspending scroll.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If pageCount is zero, no dots are drawn.
        for (index in 0 until pagerState.pageCount) {
            val isActive = pagerState.currentPage == index
            // Each index keeps its own animation state. When currentPage goes from 0 to 1, dot 0
            // fades and shrinks toward the inactive values while dot 1 grows toward the active
            // ones.
            val activeDotColor by animateColorAsState(
                if (isActive) activeColor
                else inActiveColor,
                label = "Horizontal Indicator Dot Color"
            )
            val activeDotSize by animateDpAsState(
                if (isActive) activeSize
                else inActiveSize,
                label = "Horizontal Indicator Dot Size"
            )

            Dot(
                color = activeDotColor,
                size = activeDotSize,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            )
        }
    }
}

@Composable
private fun Dot(
    modifier: Modifier = Modifier,
    color: Color,
    size: Dp,
    shape: RoundedCornerShape = CoreTheme.shapes.dot.shape,
    onClick: () -> Unit = { },
) {
    // Size comes before clip and background, so the shape and fill match the animated size.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(color)
            .noRippleClickable(onClick = onClick)
    )
}
