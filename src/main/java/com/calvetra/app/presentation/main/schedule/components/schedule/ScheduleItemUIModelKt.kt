/*
 * Maps calendar events to schedule row models in list order, filling missing text with empty
 * strings and giving times as epoch milliseconds.
 */
@file:JvmName("ScheduleItemUIModelKt")

package com.calvetra.app.presentation.main.schedule.components.schedule

import com.calvetra.app.domain.extensions.getValidImageUrl
import com.calvetra.app.domain.models.calendar.CalendarEvent
import com.ixbeno.core.utils.DateHelper

fun List<CalendarEvent>.toScheduleUIList() = map { it.toScheduleUIModel() }

fun CalendarEvent.toScheduleUIModel(): ScheduleItemUIModel {
    // Start time and date both come from the display start time, while endTime uses the plain end
    // time.
    return ScheduleItemUIModel(
        id = id ?: "",
        speakerTitle = speaker?.name ?: "",
        speakerImageUrl = speaker?.thumbnailImage?.getValidImageUrl(),
        eventTitle = displayName ?: "",
        speakerBiography = speaker?.biography,
        serviceType = serviceType?.getServiceTypeValue(),
        date = displayStartTime?.let { DateHelper.format(it, "MM/dd/yyyy h:mm a") } ?: "" ,
        startTime = displayStartTime?.toEpochMilliseconds(),
        endTime = endTime?.toEpochMilliseconds()
    )
}

fun String.getServiceTypeValue(): String? {
    // Case is ignored, so any casing of that label hides the service type.
    return if(this.equals("Ad-hoc Service", true)) null else this
}
