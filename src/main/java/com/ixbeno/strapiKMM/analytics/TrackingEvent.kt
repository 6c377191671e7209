/*
 * Events are made only through the nested Builder. The name is fixed up front, properties
 * accumulate with a later value replacing an earlier one for the same key, and Amplitude delivery
 * stays off unless trackOnAmplitude is called.
 */
package com.ixbeno.strapikmm.analytics

/**
 * One analytics event: its name, properties, and the services it goes to.
 */
class TrackingEvent private constructor(
    val name: String,
    val properties: Map<String, Any?>,
    val isTrackedOnAmplitude: Boolean,
) {
    class Builder(private val name: String) {
        private val properties = mutableMapOf<String, Any?>()
        private var isTrackedOnAmplitude = false

        fun trackOnAmplitude() = apply { isTrackedOnAmplitude = true }

        fun addProperty(key: String, value: Any?) = apply { properties[key] = value }

        /**
         * putAll overwrites keys that were already added, just as addProperty does.
         */
        fun addProperties(properties: Map<String, Any?>) = apply { this.properties.putAll(properties) }

        /**
         * toMap copies the properties, so later builder calls do not change an event that was
         * already built.
         */
        fun build() = TrackingEvent(name, properties.toMap(), isTrackedOnAmplitude)
    }
}
