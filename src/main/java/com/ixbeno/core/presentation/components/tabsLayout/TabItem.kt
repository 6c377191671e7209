/*
 * Draws one tab as an optional icon followed by its title, taking the active or inactive icon and
 * color from the model according to selected.
 */
package com.ixbeno.core.presentation.components.tabsLayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ixbeno.core.presentation.components.images.AppImage
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * One tab: its active or inactive icon and title, in the model's colors (theme colors when unset).
 * Taps reach onClick only when enabled.
 */
@Composable
fun TabItem(
    modifier: Modifier = Modifier,
    tabModel: TabItemModel,
    selected: Boolean,
    enabled: Boolean = true,
    itemArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClick: () -> Unit = {},
) {
    // One color, the model's when set and otherwise primary when selected or tertiary when not,
    // goes to the title only; no tint is passed to the icon.
    val color = if (selected) {
        tabModel.activeColor?.let { Color(it) } ?: CoreTheme.colors.primary
    } else {
        tabModel.inactiveColor?.let { Color(it) } ?: CoreTheme.colors.tertiary
    }
    // The clickable comes before the padding, so the vertical padding is part of the tap area.
    Row(
        modifier = modifier
            .noRippleClickable(enabled = enabled, onClick = onClick)
            .padding(vertical = CoreTheme.spacings.tabItem.textPadding),
        horizontalArrangement = itemArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (if (selected) tabModel.activeIcon else tabModel.inactiveIcon)?.let {
            // Drawn only when the current state has an icon; otherwise only the title shows, with
            // no space kept for it.
            AppImage(modifier = Modifier.size(CoreTheme.spacings.iconLarge), model = it)
        }
        Text(text = tabModel.title, color = color, style = CoreTheme.typography.tabItem.textStyle)
    }
}
