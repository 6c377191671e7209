/*
 * Wraps AppSnackBar with the theme's success colors and a check-circle icon, so callers need pass
 * only the text; every argument goes through unchanged.
 */
package com.ixbeno.core.presentation.components.snackBar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * Success-colored snack bar that always reserves the status bar inset.
 */
@Composable
fun SuccessSnackBar(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector = Icons.Default.CheckCircle,
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = CoreTheme.colors.successSnackBar.bgColor,
    contentColor: Color = CoreTheme.colors.successSnackBar.color
) {
    // isStatusBarPadding is fixed here, not a parameter, so callers can't turn it off; a null
    // onClick reaches AppSnackBar as null.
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
