/*
 * Wheel time picker height and width, each defaulting to the base size passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.unit.Dp

data class DefaultWheelTimePickerSpacings(
    private val defaultWheelPickerHeight: Dp,
    private val defaultWheelPickerWidth: Dp,

    val pickerHeight: Dp = defaultWheelPickerHeight,
    val pickerWidth: Dp = defaultWheelPickerWidth,
)
