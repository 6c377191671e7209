/*
 * Draws a Material 3 circular spinner with no progress value, so it spins without end, in the
 * given size, stroke and colour, centered in a box that fills the parent; with clickable true, the
 * box takes taps through an empty handler, so nothing behind the indicator can be pressed while it
 * shows.
 */
package com.ixbeno.core.presentation.components.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

@Composable
internal fun ProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color,
    clickable: Boolean = false,
    size: Dp = CoreTheme.spacings.progressSizeNormal,
    strokeWidth: Dp = CoreTheme.spacings.progressStrokeNormal,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                // No-op click handler that swallows touches behind the indicator
                if (clickable) Modifier.noRippleClickable {

                } else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only color must be passed in; size and stroke width fall back to the theme's normal
        // spacings.
        CircularProgressIndicator(
            modifier = Modifier.size(size = size),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}
