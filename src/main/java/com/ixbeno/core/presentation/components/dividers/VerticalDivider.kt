/*
 * Draws one themed divider line for separating vertically stacked content.
 */
package com.ixbeno.core.presentation.components.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A full-width line that separates stacked (vertically laid out) parts.
 */
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = CoreTheme.spacings.textDivider.strokeWidth,
    color: Color = CoreTheme.colors.textDivider.dividerColor,
) {
    // Delegates to the Material 3 HorizontalDivider, so the line spans the width; thickness and
    // color default to the theme's text divider values.
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
