/*
 * Groups the schedule screen's state, user events and side effects under one contract built on the
 * base view types. State starts uninitialized and not refreshing, with no schedule loaded. Events
 * report the first load, pull-to-refresh and item taps by list position.
 */
package com.calvetra.app.presentation.main.schedule

import com.calvetra.app.presentation.main.schedule.components.schedule.ScheduleItemUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

import kotlinx.collections.immutable.ImmutableList

class ScheduleContract {

    data class State(
        val isInitialized: Boolean = false,
        val isRefreshing: Boolean = false,
        val schedule: ImmutableList<ScheduleItemUIModel>? = null
    ) : ViewState

    sealed class Event : ViewEvent {
        data object Init : Event()
        data object PulledToRefresh : Event()
        /**
         * The index refers to a position in the schedule list held in State.
         */
        data class ScheduleItemClicked(val index: Int) : Event()
        data class ScheduleItemAddToCalenderClicked(val index: Int) : Event()
    }

    sealed class Effect : ViewSideEffect
}
