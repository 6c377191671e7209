/*
 * Lays out a row of tabs from a list of TabItemModel, marks the one at selectedIndex as selected
 * and reports clicks by index. With more tabs than scrollMinCount, the row scrolls horizontally
 * and each tab keeps a minimum width; otherwise the tabs split the row width equally.
 */
package com.ixbeno.core.presentation.components.tabsLayout

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixbeno.core.presentation.theme.CoreTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * With this default of 3, four or more tabs scroll, while three share the width.
 */
const val TABS_SCROLL_MIN_COUNT = 3

@Composable
fun TabsLayout(
    modifier: Modifier = Modifier,
    tabModels: ImmutableList<TabItemModel>,
    selectedIndex: Int,
    enabled: Boolean = false,
    scrollMinCount: Int = TABS_SCROLL_MIN_COUNT,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemArrangement: Arrangement.Horizontal = Arrangement.spacedBy(
        space = CoreTheme.spacings.tabItem.textPadding, alignment = Alignment.CenterHorizontally
    ),
    onTabClick: ((index: Int) -> Unit)? = null
) {
    // Tabs scroll horizontally only when there are more than scrollMinCount of them
    val isScrollable = tabModels.size > scrollMinCount
    // The remembered scroll state keeps the scroll offset across recompositions.
    val tabsModifier = if (isScrollable) {
        modifier
            .horizontalScroll(
                state = rememberScrollState()
            )
            .fillMaxWidth()
    } else {
        modifier
            .fillMaxWidth()
    }
    Row(
        modifier = tabsModifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        // Weight needs a bounded row width, which horizontal scrolling removes, so scrollable tabs
        // get a minimum width instead of an equal share.
        val tabItemModifier = if (isScrollable) {
            Modifier
                .fillMaxHeight()
                .defaultMinSize(
                    minWidth = CoreTheme.spacings.tabItem.itemMinWidth
                )
        } else {
            Modifier
                .weight(1f)
        }
        // A selectedIndex outside the list, such as -1, leaves every tab unselected.
        tabModels.forEachIndexed { index, tabModel ->
            val isSelected = index == selectedIndex
            TabItem(
                modifier = tabItemModifier,
                tabModel = tabModel,
                selected = isSelected,
                enabled = enabled,
                itemArrangement = itemArrangement,
                onClick = {
                    onTabClick?.invoke(index)
                }
            )
        }
    }
}
