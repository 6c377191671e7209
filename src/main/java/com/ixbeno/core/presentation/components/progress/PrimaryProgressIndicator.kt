/*
 * Shows the shared circular ProgressIndicator in the theme's primary colour, passing clickable
 * through and keeping the normal size and stroke defaults.
 */
package com.ixbeno.core.presentation.components.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun PrimaryProgressIndicator(
    modifier: Modifier = Modifier,
    clickable: Boolean = false,
    color: Color = CoreTheme.colors.primaryProgressIndicator.progressColor
) {
    ProgressIndicator(modifier, color, clickable)
}
