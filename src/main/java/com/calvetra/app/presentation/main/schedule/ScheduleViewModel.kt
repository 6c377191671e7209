/*
 * Turns schedule contract events into state changes. Init loads the calendar events once with the
 * default loading indicator. Pull-to-refresh reloads them without that indicator while
 * isRefreshing is set, and onFinally clears the flag again. Item clicks toggle which entry is
 * expanded, and add-to-calendar records an analytics event before launching a calendar intent.
 * Every handler reads currentState and changes it only through setState copies.
 */
package com.calvetra.app.presentation.main.schedule

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.repos.CalendarRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.main.schedule.components.schedule.toScheduleUIList
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.strapikmm.util.toLocalDate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import com.calvetra.app.constants.AppConstants

class ScheduleViewModel(private val calendarRepository: CalendarRepository) : BaseViewModel<ScheduleContract.State, ScheduleContract.Event, ScheduleContract.Effect>() {

    override fun setInitialState(): ScheduleContract.State = ScheduleContract.State()

    override fun handleEvents(event: ScheduleContract.Event) =
        when (event) {
            is ScheduleContract.Event.Init -> { init() }
            is ScheduleContract.Event.ScheduleItemClicked -> { handleScheduleItemClick(event.index) }
            is ScheduleContract.Event.PulledToRefresh -> { handlePullToRefresh() }
            is ScheduleContract.Event.ScheduleItemAddToCalenderClicked -> { handleScheduleItemAddToCalenderClick(event.index) }
        }

    private fun init() {
        // Use default loading type for initial load (first time only)
        if (!currentState.isInitialized) {
            loadSchedule(withLoading = true)
            // The flag is set unconditionally when the load starts, so a repeated Init never
            // starts a second load, even when the first one fails.
            setState { copy(isInitialized = true) }
        }
    }

    /**
     * Loads schedule data from repository.
     * @param withLoading Whether to show loading indicator. Pass false for pull-to-refresh.
     */
    private fun loadSchedule(withLoading: Boolean): Job {
        // A refresh skips the shared loading indicator because isRefreshing, set by
        // handlePullToRefresh, already shows progress.
        val loadingType = if(withLoading) defaultLoadingType else LoadingType.NoLoading
        // onError only logs, so a failed load leaves the previously loaded schedule in state.
        return executeCatching(
            block = {
                val schedule = calendarRepository.getEvents().toScheduleUIList()
                setState { copy(schedule = schedule.toImmutableList()) }
            },
            loadingType = loadingType,
            onError = { error, message ->
                logger.log("$error, $message")
            },
            onFinally = {
                setState { copy(isRefreshing = false) }
            }
        )
    }

    private fun handlePullToRefresh() {
        setState { copy(isRefreshing = true) }
        loadSchedule(withLoading = false)
    }

    private fun handleScheduleItemClick(clickedIndex: Int) {
        val schedule = currentState.schedule ?: return
        // A null schedule or an index outside the list is ignored.
        val clickedItem = schedule.getOrNull(clickedIndex) ?: return

        // Only items with a speaker biography can expand; clicks on other items change nothing.
        if (!clickedItem.hasSpeakerBiography()) return

        // Keeps at most one item expanded: for states [true, false, false], a click on index 2
        // gives [false, false, true], and a second click on index 2 gives all false.
        val newSchedule = schedule.mapIndexed { index, item ->
            when (index == clickedIndex) {
                true -> item.copy(isExpanded = !item.isExpanded)
                false -> item.copy(isExpanded = false)
            }
        }.toImmutableList()
        setState { copy(schedule = newSchedule) }
    }

    private fun handleScheduleItemAddToCalenderClick(clickedIndex: Int) =
        executeCatching {
            val event = currentState.schedule?.getOrNull(clickedIndex) ?: return@executeCatching

            analyticsManager.trackEvent(AnalyticsEvent.Schedule.calendarTapped(event))
            // The analytics event is tracked even for items without a start time, but no calendar
            // intent is launched for them.
            if (event.startTime == null) return@executeCatching

            val endTime = event.endTime ?: (event.startTime + AppConstants.DEFAULT_EVENT_DURATION_MILLIS) // Add 2 hours if end time is null
            // The title joins the event and speaker titles, and the description falls back to the
            // speaker title when there is no biography.
            intentLauncher.addEventToCalendar(
                title = "${event.eventTitle} - ${event.speakerTitle}",
                description = event.speakerBiography ?: event.speakerTitle,
                from = event.startTime.toLocalDate(),
                to = endTime.toLocalDate()
            )
        }
}
