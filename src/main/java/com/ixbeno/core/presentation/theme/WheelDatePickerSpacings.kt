/*
 * Wheel date picker sizes, with fixed default height, width and row count.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The private stroke width supplies the default borderWidth.
 */
data class WheelDatePickerSpacings(
    private val defaultWheelPickerHeight: Dp,
    private val defaultWheelPickerWidth: Dp,
    private val wheelPickerItemStroke: Dp,
    val borderWidth: Dp = wheelPickerItemStroke,
    val pickerHeight: Dp = 216.dp,
    val pickerWidth: Dp = 300.dp,
    val rowCount: Int = 5,
)
