/*
 * Date picker request; only onDatePicked is required, and the selected date and both bounds
 * default to null.
 */
package com.ixbeno.core.presentation.globalState.models

import kotlinx.datetime.LocalDate

data class DatePickerParams(
    val isCancellable: Boolean = true,
    val selectedDate: LocalDate? = null,
    val minDate: LocalDate? = null,
    val maxDate: LocalDate? = null,
    val onDatePicked: (LocalDate) -> Unit,
)
