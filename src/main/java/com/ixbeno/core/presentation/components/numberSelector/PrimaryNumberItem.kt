/*
 * Fixes NumberItem to the theme's primary palette. When selected, it uses the strong dark primary
 * background with its matching on-color text. Otherwise, it uses the primary background with
 * secondary text. Size, shape and text style keep NumberItem's defaults.
 */
package com.ixbeno.core.presentation.components.numberSelector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun PrimaryNumberItem(
    modifier: Modifier = Modifier,
    number: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    NumberItem(
        modifier = modifier,
        number = number,
        selected = selected,
        selectedTextColor = CoreTheme.colors.onStrongDarkPrimary,
        selectedBackgroundColor = CoreTheme.colors.primaryStrongDark,
        unselectedTextColor = CoreTheme.colors.secondary,
        unselectedBackgroundColor = CoreTheme.colors.primary,
        onClick = onClick
    )
}
