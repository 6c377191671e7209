/*
 * Draws a Material divider in the theme's light silver color, using spacing2 as its thickness.
 */
package com.calvetra.app.presentation.components.dividers

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun ThickDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = AppTheme.colors.lightSilver,
        thickness = AppTheme.spacings.spacing2,
    )
}
