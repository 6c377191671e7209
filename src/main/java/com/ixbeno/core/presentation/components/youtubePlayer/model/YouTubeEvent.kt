/*
 * Turns a player report, already split into a YouTubeOperation and its data text, into a typed
 * event.
 */
package com.ixbeno.core.presentation.components.youtubePlayer.model

/**
 * A player report with its data; times are in seconds.
 */
sealed class YouTubeEvent {
    data object Ready : YouTubeEvent()
    /**
     * State and error values are kept as the raw text.
     */
    data class StateChanged(val state: String) : YouTubeEvent()
    data class Error(val error: String) : YouTubeEvent()
    data class CurrentTime(val seconds: Float) : YouTubeEvent()
    data class VideoDuration(val seconds: Float) : YouTubeEvent()

    companion object {
        /** Null for an unknown operation, or a time that is not a number. */
        fun fromStringOrNull(operation: YouTubeOperation?, data: String): YouTubeEvent? = when (operation) {
            // Ready carries nothing, so data is ignored.
            YouTubeOperation.READY -> Ready
            YouTubeOperation.STATE_CHANGE -> StateChanged(data)
            YouTubeOperation.ERROR -> Error(data)
            // "12.5" gives CurrentTime(12.5f); "abc" gives null rather than throwing.
            YouTubeOperation.CURRENT_TIME -> data.toFloatOrNull()?.let { CurrentTime(it) }
            YouTubeOperation.VIDEO_DURATION -> data.toFloatOrNull()?.let { VideoDuration(it) }
            null -> null
        }
    }
}
