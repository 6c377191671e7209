/*
 * Shows an error banner by passing its text, click handler and an error-outline icon in CoreTheme
 * error colours to AppSnackBar, keeping AppSnackBar's default spacing and text style.
 */
package com.ixbeno.core.presentation.components.snackBar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun ErrorSnackBar(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector = Icons.Default.ErrorOutline,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = CoreTheme.colors.errorSnackBar.bgColor,
    contentColor: Color = CoreTheme.colors.errorSnackBar.color
) {
    // Status-bar padding is always on here, so the content clears the status bar while the
    // background extends behind it.
    AppSnackBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        text = text,
        icon = icon,
        isStatusBarPadding = true,
        onClick = onClick
    )
}
