/*
 * Holds the values one schedule row shows, and rows are collapsed unless isExpanded is set.
 */
package com.calvetra.app.presentation.main.schedule.components.schedule

data class ScheduleItemUIModel(
    val id: String,
    val speakerTitle: String,
    val speakerImageUrl: String?,
    val speakerBiography: String?,
    val eventTitle: String,
    val serviceType: String?,
    val date: String,
    val startTime: Long?,
    val endTime: Long?,
    val isExpanded: Boolean = false
) {
    fun hasSpeakerBiography(): Boolean {
        // Null and empty text both count as having no biography.
        return !speakerBiography.isNullOrEmpty()
    }
}
