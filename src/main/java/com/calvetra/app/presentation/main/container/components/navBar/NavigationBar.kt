/*
 * Lays out the main container's tab bar as a full-width black row, placing one NavigationItem per
 * entry with even spacing and reporting taps back through onItemClick with both the position and
 * the entry.
 */
package com.calvetra.app.presentation.main.container.components.navBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.main.container.models.MainTabInfo
import com.calvetra.app.presentation.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    items: ImmutableList<MainTabInfo>,
    selectedIndex: Int?,
    onItemClick: (Int, MainTabInfo) -> Unit
) {
    // The caller's modifier is chained after the background and paddings, so it adds to them
    // instead of replacing them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.black)
            .padding(top = AppTheme.spacings.spacing12)
            .padding(bottom = AppTheme.spacings.spacing10)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null selectedIndex leaves every item unhighlighted; otherwise only the item at that
        // position is selected.
        items.forEachIndexed { index, item ->
            NavigationItem(
                icon = item.iconRes,
                title = item.labelRes,
                isSelected = selectedIndex != null && index == selectedIndex,
                onClick = {
                    onItemClick(index, item)
                }
            )
        }
    }
}
