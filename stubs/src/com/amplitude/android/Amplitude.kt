// Stand-in for the Amplitude analytics SDK (com.amplitude.android), an analytics service that
// can't be had here: it records the events it is given and sends nothing.
package com.amplitude.android

import android.content.Context

class Amplitude(val apiKey: String, val context: Context) {
    val trackedEvents = mutableListOf<Pair<String, Map<String, Any?>?>>()

    /**
     * Records only; the Amplitude SDK uploads events.
     */
    fun track(eventType: String, eventProperties: Map<String, Any?>? = null) {
        trackedEvents.add(eventType to eventProperties)
    }
}
