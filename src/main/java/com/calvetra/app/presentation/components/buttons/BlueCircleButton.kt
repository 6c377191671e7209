/*
 * Fixes CircleButton's colours to the theme's blue fill and white text, and leaves the text, size,
 * style and click action to the caller.
 */
package com.calvetra.app.presentation.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun BlueCircleButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = AppTheme.typography.museoSansMedium14,
    size: Dp,
    onClick: () -> Unit
) {
    // Modifier and size pass through unchanged, so the caller's modifier runs before
    // CircleButton's own size and clip.
    CircleButton(
        modifier = modifier,
        text = text,
        backgroundColor = AppTheme.colors.ncsBlue,
        style = style,
        textColor = AppTheme.colors.white,
        size = size,
        onClick = onClick
    )
}
