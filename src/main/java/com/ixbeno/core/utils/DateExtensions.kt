/*
 * Converts between epoch milliseconds, java.util.Date and kotlinx-datetime types, reading local
 * values in the device's time zone and locale.
 */
package com.ixbeno.core.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun dateFromTimestamp(timestamp: Long): Date = Date(timestamp)

/**
 * JvmName keeps this extension's JVM signature apart from the top-level function with the same
 * name and parameter.
 */
@JvmName("dateFromTimestampOf")
fun Long.dateFromTimestamp(): Date = dateFromTimestamp(this)

fun toMillis(date: Date): Long = date.time

@JvmName("toMillisOf")
fun Date.toMillis(): Long = toMillis(this)

/** The date-time read in the device's time zone. */
fun LocalDateTime.toInstant(): Instant = toInstant(TimeZone.currentSystemDefault())

/**
 * The pattern uses DateTimeFormatter syntax, with month and day names in the default locale.
 */
fun LocalDate.toFormattedDate(pattern: String): String =
    toJavaLocalDate().format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

fun getCurrentTime(): LocalTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
