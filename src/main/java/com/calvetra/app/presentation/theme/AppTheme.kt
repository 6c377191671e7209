/*
 * AppTheme holds one default instance of each theme part; AppThemeContent wraps content in
 * MaterialTheme with its defaults.
 */
package com.calvetra.app.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object AppTheme {
    val colors = AppColors()
    val shapes = AppShapes()
    val spacings = AppSpacings()
    val typography = AppTypography()
}

/**
 * No theme values are passed to MaterialTheme, so AppTheme's values reach components only where
 * they are read directly.
 */
@Composable
fun AppThemeContent(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
