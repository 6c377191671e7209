/*
 * Picker text style: the private primaryRegular style resized to 16sp unless textStyle is given.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

data class WheelDatePickerTypography(
    private val primaryRegular: TextStyle,
    val textStyle: TextStyle = primaryRegular.copy(fontSize = 16.sp),
)
