/*
 * Shows the schedule as a full-width, scrolling column of rows spaced by the theme's 16 spacing,
 * and reports a row's index to the caller when the row or its add-to-calendar action is clicked.
 */
package com.calvetra.app.presentation.main.schedule.components.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ScheduleList(
    modifier: Modifier = Modifier,
    schedule: ImmutableList<ScheduleItemUIModel>,
    values: PaddingValues = PaddingValues(),
    onItemClick: (position: Int) -> Unit,
    onItemAddToCalenderClick: (position: Int) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
    ) {
        itemsIndexed(
            items = schedule,
        ) { i, item ->
            val last = i != schedule.lastIndex
            // The callbacks pass back only the index, so the caller must look it up in the same
            // list it passed in.
            ScheduleItem(
                item = item,
                showDivider = last,
                onClick = { onItemClick(i) },
                onAddToCalenderClick = { onItemAddToCalenderClick(i) },
            )
        }
    }
}
