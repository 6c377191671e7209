/*
 * Time picker request; only onTimePicked is required, and the selected time and both bounds
 * default to null.
 */
package com.ixbeno.core.presentation.globalState.models

import kotlinx.datetime.LocalTime

data class TimePickerParams(
    val isCancellable: Boolean = true,
    val selectedTime: LocalTime? = null,
    val minTime: LocalTime? = null,
    val maxTime: LocalTime? = null,
    val onTimePicked: (LocalTime) -> Unit,
)
