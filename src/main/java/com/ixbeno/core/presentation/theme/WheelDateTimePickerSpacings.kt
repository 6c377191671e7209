/*
 * Date-time picker size, where height and width fall back to the private defaults passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.unit.Dp

data class WheelDateTimePickerSpacings(
    private val defaultWheelPickerHeight: Dp,
    private val defaultWheelPickerWidth: Dp,
    val pickerHeight: Dp = defaultWheelPickerHeight,
    val pickerWidth: Dp = defaultWheelPickerWidth,
)
