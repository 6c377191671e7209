/*
 * Fixed color values for the app theme, as 32-bit ARGB literals, held in one data class whose
 * defaults can be overridden per instance.
 */
package com.calvetra.app.presentation.theme

import androidx.compose.ui.graphics.Color

val BLACK = Color(0xFF000000)
val RED = Color(0xFFFF0000)

/**
 * Defaults may read earlier parameters: blackGradientColors is built from transparent and black,
 * so in a constructor call a different black also changes the gradient's end, while copy keeps the
 * old list unless it is passed too.
 */
data class AppColors(
    val black: Color = BLACK,
    val white: Color = Color(0xFFFFFFFF),
    val white70: Color = Color(0xB3FFFFFF),
    val transparent: Color = Color.Transparent,
    val background: Color = BLACK,
    val shimmer: Color = Color(0xFF3A3A3A),
    val congoPink: Color = Color(0xFFF88379),
    val darkGray: Color = Color(0xFFA9A9A9),
    val gray: Color = Color(0xFF808080),
    val lightGreen: Color = Color(0xFF90EE90),
    val lightSilver: Color = Color(0xFFD8D8D8),
    val midnightBlue: Color = Color(0xFF191970),
    val ncsBlue: Color = Color(0xFF0087BD),
    val oxfordBlue: Color = Color(0xFF002147),
    val philippineSilver: Color = Color(0xFFB3B3B3),
    val platinum: Color = Color(0xFFE5E4E2),
    val raisinBlack: Color = Color(0xFF242124),
    val taupeGray: Color = Color(0xFF8B8589),
    val blackGradientColors: List<Color> = listOf(transparent, black),
)
