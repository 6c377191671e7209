/*
 * Holds a serializable calendar event, with its three time fields encoded through
 * InstantSerializer, and maps the event's serviceType to a display title.
 */
package com.calvetra.app.domain.models.calendar

import com.calvetra.app.domain.serializers.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding still succeeds when any field is absent.
 */
@Serializable
data class CalendarEvent(
    val displayName: String? = null,
    @Serializable(with = InstantSerializer::class)
    val displayStartTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endTime: Instant? = null,
    val id: String? = null,
    val messageDescription: String? = null,
    val messageTitle: String? = null,
    val organization: String? = null,
    val serviceType: String? = null,
    val showInLivestream: Boolean? = null,
    val showInSpeakerSchedule: Boolean? = null,
    val speaker: Speaker? = null,
    @Serializable(with = InstantSerializer::class)
    val startTime: Instant? = null
)

fun CalendarEvent.getTitle(): String {
    /**
     * Only an exact, case-sensitive match gives the morning title; any other value, including
     * null, gives the midday title.
     */
    return if (serviceType == "Sunday Morning Worship Service") {
        "Sunday Morning 8:30am Service"
    } else {
        "Sunday Midday 11:00am Service"
    }
}
