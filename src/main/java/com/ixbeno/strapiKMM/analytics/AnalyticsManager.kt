/*
 * A Builder collects an optional Amplitude key, and build creates an Amplitude client only when a
 * key was set. trackEvent forwards events marked for Amplitude to that client and does nothing
 * otherwise.
 */
package com.ixbeno.strapikmm.analytics

import android.app.Application
import com.amplitude.android.Amplitude
import com.ixbeno.strapikmm.sharedpreference.KmmPreference

/**
 * Sends tracking events to the analytics services set on its Builder.
 */
class AnalyticsManager private constructor(private val amplitude: Amplitude?) {
    fun trackEvent(event: TrackingEvent) {
        if (event.isTrackedOnAmplitude) {
            amplitude?.track(event.name, event.properties)
        }
    }

    class Builder(private val application: Application, kmmPreference: KmmPreference) {
        private var amplitudeKey: String? = null

        fun setAmplitudeService(key: String) = apply { amplitudeKey = key }

        /**
         * Without setAmplitudeService, the manager holds null and every trackEvent is a no-op.
         */
        fun build() = AnalyticsManager(amplitudeKey?.let { Amplitude(it, application) })
    }
}
