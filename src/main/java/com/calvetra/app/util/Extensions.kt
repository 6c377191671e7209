/*
 * Extension helpers that add English ordinal suffixes to nullable ints and fall back to a default
 * for null or empty strings.
 */
package com.calvetra.app.util

fun Int?.toOrdinal(): String {
    if (this == null) return ""
    val number = this
    val j = number % 10
    val k = number % 100

    return when {
        (11..13).contains(k) -> "${number}th"
        j == 1 -> "${number}st"
        j == 2 -> "${number}nd"
        j == 3 -> "${number}rd"
        else -> "${number}th"
    }
}

fun String?.orIfNullOrEmpty(defaultValue: String): String {
    return if (isNullOrEmpty()) {
        defaultValue
    } else {
        this
    }
}
