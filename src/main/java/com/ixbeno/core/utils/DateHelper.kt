/*
 * Formats an instant by turning it into epoch milliseconds and a java.util.Date for
 * SimpleDateFormat, with a new formatter on every call.
 */
package com.ixbeno.core.utils

import kotlinx.datetime.Instant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateHelper {
    /** The instant in the device's time zone, written with a SimpleDateFormat pattern. */
    fun format(instant: Instant, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(instant.toEpochMilliseconds()))
}
