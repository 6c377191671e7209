/*
 * Draws the shared ProgressIndicator in the theme's secondary progress color, passing modifier,
 * color and clickable through unchanged.
 */
package com.ixbeno.core.presentation.components.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun SecondaryProgressIndicator(
    modifier: Modifier = Modifier,
    clickable: Boolean = false,
    color: Color = CoreTheme.colors.secondaryProgressIndicator.progressColor
) {
    ProgressIndicator(modifier, color, clickable)
}
