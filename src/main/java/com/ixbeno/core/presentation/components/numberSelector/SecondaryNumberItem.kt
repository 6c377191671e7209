/*
 * Wraps NumberItem with the secondary colour scheme. Each of its four colours defaults to
 * CoreTheme.colors.secondaryNumberItem unless the caller passes its own.
 */
package com.ixbeno.core.presentation.components.numberSelector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * These parameter names (Bg, unSelected) differ from NumberItem's (Background, unselected), so
 * renaming either side means updating the mapping below.
 */
@Composable
fun SecondaryNumberItem(
    modifier: Modifier = Modifier,
    number: Int,
    selected: Boolean,
    selectedTextColor: Color = CoreTheme.colors.secondaryNumberItem.selectedTextColor,
    selectedBgColor: Color = CoreTheme.colors.secondaryNumberItem.selectedBgColor,
    unSelectedTextColor: Color = CoreTheme.colors.secondaryNumberItem.unSelectedTextColor,
    unSelectedBgColor: Color = CoreTheme.colors.secondaryNumberItem.unSelectedBgColor,
    onClick: () -> Unit
) {
    // Every argument is forwarded as is; nothing is computed here.
    NumberItem(
        modifier = modifier,
        number = number,
        selected = selected,
        selectedTextColor = selectedTextColor,
        selectedBackgroundColor = selectedBgColor,
        unselectedTextColor = unSelectedTextColor,
        unselectedBackgroundColor = unSelectedBgColor,
        onClick = onClick
    )
}
