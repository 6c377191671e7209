/*
 * Small helpers for nullable values, conditional setup and date conversion.
 */
package com.ixbeno.strapikmm.util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Null and "" both become null; a blank " " is kept.
 */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

fun String?.takeIfNotEmpty(): String? = nullIfEmpty()

/**
 * Runs block on the receiver only when condition holds, and returns the receiver either way.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T = if (condition) apply(block) else this

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

/**
 * Reads the number as seconds since the epoch, as in a JWT's exp.
 */
fun Long.toInstant(): Instant = Instant.fromEpochSeconds(this)

/**
 * Uses the device's current zone, so one instant can give different dates on two devices.
 */
fun Instant.toLocalDate(): LocalDate = toLocalDateTime(TimeZone.currentSystemDefault()).date

/**
 * Reads the number as milliseconds since the epoch.
 */
fun Long.toLocalDate(): LocalDate = Instant.fromEpochMilliseconds(this).toLocalDate()

fun LocalDateTime.toLocalDate(): LocalDate = date

/**
 * 5 becomes "05"; numbers of two or more digits are unchanged.
 */
fun Int.to2DigitsFormat(): String = toString().padStart(2, '0')
