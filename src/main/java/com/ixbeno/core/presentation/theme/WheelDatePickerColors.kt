/*
 * Wheel date picker colors; private black and transparent only seed the defaults for text and
 * selector stroke.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.graphics.Color

data class WheelDatePickerColors(
    private val black: Color,
    private val transparent: Color,
    val textColor: Color = black,
    val selectorStrokeColor: Color = transparent,
    val selectorColor: Color = Color(color = 0xFF747480).copy(alpha = .08F),
)
