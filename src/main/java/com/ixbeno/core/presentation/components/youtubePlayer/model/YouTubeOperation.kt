/*
 * Maps the operation names the embedded player sends to enum constants.
 */
package com.ixbeno.core.presentation.components.youtubePlayer.model

/**
 * What the embedded player reports in a "ytplayer://<operation>" call.
 */
enum class YouTubeOperation(val value: String) {
    READY("onReady"),
    STATE_CHANGE("onStateChange"),
    ERROR("onError"),
    CURRENT_TIME("onCurrentTime"),
    VIDEO_DURATION("onVideoDuration");

    companion object {
        /**
         * Matches value exactly, case included; a name not listed gives null.
         */
        fun fromStringOrNull(value: String): YouTubeOperation? = entries.firstOrNull { it.value == value }
    }
}
