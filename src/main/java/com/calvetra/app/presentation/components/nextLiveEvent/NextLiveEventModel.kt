/*
 * Holds the two forms the next-live-event card can take: a countdown timer carrying event details,
 * date, end time and share text, or a web view given only a URL.
 */
package com.calvetra.app.presentation.components.nextLiveEvent

import java.util.Date

sealed class NextLiveEventModel {
    data class CountDownTimer(
        val id: String,
        val type: String,
        val name: String,
        val speakerName: String,
        val eventTitle: String,
        val date: Date,
        val endTime: Long,
        val eventShareTitle: String,
        val eventShareDescription: String,
    ) : NextLiveEventModel()

    data class WebView(
        val url: String,
    ) : NextLiveEventModel()
}
