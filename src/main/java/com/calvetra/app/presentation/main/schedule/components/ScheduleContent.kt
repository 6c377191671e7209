/*
 * Draws the schedule screen: a titled column with pull-to-refresh, padded below the status bar,
 * that shows the schedule list once it is loaded. It keeps no state of its own. It reads
 * ScheduleContract.State and passes refresh pulls, item taps and add-to-calendar taps to onEvent
 * as contract events.
 */
package com.calvetra.app.presentation.main.schedule.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.main.schedule.ScheduleContract
import com.calvetra.app.presentation.main.schedule.components.schedule.ScheduleList
import com.calvetra.app.presentation.theme.AppTheme

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun ScheduleContent(
    state: ScheduleContract.State,
    onEvent: (ScheduleContract.Event) -> Unit,
) {
    // The column's own top and bottom padding use spacing0, so spacing for the list comes from the
    // list's PaddingValues instead.
    AppScreenColumn(
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
        isRefreshing = state.isRefreshing,
        onRefresh = {
            onEvent(ScheduleContract.Event.PulledToRefresh)
        },
        showTopBar = true,
        title = stringResource(MR.strings.schedule),
        topPadding = AppTheme.spacings.spacing0,
        bottomPadding = AppTheme.spacings.spacing0,
    ) {

        // While schedule is null, only the top bar is drawn; no placeholder is shown.
        state.schedule?.let {
            // weight(1f) gives the list the space the column has left, and the inner `it` in each
            // callback is the tapped item, not the schedule.
            ScheduleList(
                schedule = it,
                values = PaddingValues(
                    top = AppTheme.spacings.spacing4,
                    bottom = AppTheme.spacings.spacing16
                ),
                modifier = Modifier.fillMaxWidth().weight(1f),
                onItemClick = {
                    onEvent(ScheduleContract.Event.ScheduleItemClicked(it))
                },
                onItemAddToCalenderClick = {
                    onEvent(ScheduleContract.Event.ScheduleItemAddToCalenderClicked(it))
                }
            )
        }
    }
}
