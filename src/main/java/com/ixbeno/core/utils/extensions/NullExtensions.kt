/*
 * Default values for nullable numbers, Dp and Boolean, an empty-to-null string helper, and a
 * List-to-ArrayList copy.
 */
package com.ixbeno.core.utils.extensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

fun Dp?.orZero(): Dp = this ?: 0.dp

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Both null and an empty string give null. A string of spaces is kept.
 */
fun String?.takeIfNotEmpty(): String? = this?.takeIf { it.isNotEmpty() }

/**
 * ArrayList(this) copies the elements into a new list that can be changed without touching the
 * source.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
