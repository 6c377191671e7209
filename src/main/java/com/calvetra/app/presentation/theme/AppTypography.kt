/*
 * Builds a set of Compose text styles from one base style, first by weight and then by size. Each
 * weight style copies the base and changes only its fontWeight. Each sized style copies its weight
 * style and sets only fontSize, so font family, color, line height and any other attribute come
 * from the base. The defaults refer to earlier parameters, so declaration order matters: Kotlin
 * evaluates default arguments left to right, and a default can use only parameters declared before
 * it. Sizes differ by weight: Black covers 12–32, Bold and SemiBold cover 10–36 plus 48, Medium
 * and Light cover 10–36, and Thin covers 12–36.
 */
package com.calvetra.app.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * A base passed to the constructor flows into every style left at its default. For example,
 * TextStyle(fontFamily = f) gives museoSansBold16 family f, weight Bold (700) and size 16.sp. An
 * explicit weight style passed in changes only that weight's sizes: a custom museoSansBold reaches
 * museoSansBold10 through museoSansBold48, but not the other weights. The generated data-class
 * copy works differently, because it defaults each property to its current value. copy(museoSans =
 * x) therefore replaces only museoSans and leaves every derived style built from the old base.
 */
data class AppTypography(
    val museoSans: TextStyle = TextStyle(),
    val museoSansBlack: TextStyle = museoSans.copy(fontWeight = FontWeight.Black),
    val museoSansBold: TextStyle = museoSans.copy(fontWeight = FontWeight.Bold),
    val museoSansSemiBold: TextStyle = museoSans.copy(fontWeight = FontWeight.SemiBold),
    val museoSansMedium: TextStyle = museoSans.copy(fontWeight = FontWeight.Medium),
    val museoSansLight: TextStyle = museoSans.copy(fontWeight = FontWeight.Light),
    val museoSansThin: TextStyle = museoSans.copy(fontWeight = FontWeight.Thin),

    val museoSansBlack12: TextStyle = museoSansBlack.copy(fontSize = 12.sp),
    val museoSansBlack14: TextStyle = museoSansBlack.copy(fontSize = 14.sp),
    val museoSansBlack16: TextStyle = museoSansBlack.copy(fontSize = 16.sp),
    val museoSansBlack18: TextStyle = museoSansBlack.copy(fontSize = 18.sp),
    val museoSansBlack20: TextStyle = museoSansBlack.copy(fontSize = 20.sp),
    val museoSansBlack22: TextStyle = museoSansBlack.copy(fontSize = 22.sp),
    val museoSansBlack24: TextStyle = museoSansBlack.copy(fontSize = 24.sp),
    val museoSansBlack26: TextStyle = museoSansBlack.copy(fontSize = 26.sp),
    val museoSansBlack28: TextStyle = museoSansBlack.copy(fontSize = 28.sp),
    val museoSansBlack30: TextStyle = museoSansBlack.copy(fontSize = 30.sp),
    val museoSansBlack32: TextStyle = museoSansBlack.copy(fontSize = 32.sp),

    val museoSansBold10: TextStyle = museoSansBold.copy(fontSize = 10.sp),
    val museoSansBold12: TextStyle = museoSansBold.copy(fontSize = 12.sp),
    val museoSansBold14: TextStyle = museoSansBold.copy(fontSize = 14.sp),
    val museoSansBold16: TextStyle = museoSansBold.copy(fontSize = 16.sp),
    val museoSansBold18: TextStyle = museoSansBold.copy(fontSize = 18.sp),
    val museoSansBold20: TextStyle = museoSansBold.copy(fontSize = 20.sp),
    val museoSansBold22: TextStyle = museoSansBold.copy(fontSize = 22.sp),
    val museoSansBold24: TextStyle = museoSansBold.copy(fontSize = 24.sp),
    val museoSansBold26: TextStyle = museoSansBold.copy(fontSize = 26.sp),
    val museoSansBold28: TextStyle = museoSansBold.copy(fontSize = 28.sp),
    val museoSansBold30: TextStyle = museoSansBold.copy(fontSize = 30.sp),
    val museoSansBold32: TextStyle = museoSansBold.copy(fontSize = 32.sp),
    val museoSansBold34: TextStyle = museoSansBold.copy(fontSize = 34.sp),
    val museoSansBold36: TextStyle = museoSansBold.copy(fontSize = 36.sp),
    val museoSansBold48: TextStyle = museoSansBold.copy(fontSize = 48.sp),

    val museoSansSemiBold10: TextStyle = museoSansSemiBold.copy(fontSize = 10.sp),
    val museoSansSemiBold12: TextStyle = museoSansSemiBold.copy(fontSize = 12.sp),
    val museoSansSemiBold14: TextStyle = museoSansSemiBold.copy(fontSize = 14.sp),
    val museoSansSemiBold16: TextStyle = museoSansSemiBold.copy(fontSize = 16.sp),
    val museoSansSemiBold18: TextStyle = museoSansSemiBold.copy(fontSize = 18.sp),
    val museoSansSemiBold20: TextStyle = museoSansSemiBold.copy(fontSize = 20.sp),
    val museoSansSemiBold22: TextStyle = museoSansSemiBold.copy(fontSize = 22.sp),
    val museoSansSemiBold24: TextStyle = museoSansSemiBold.copy(fontSize = 24.sp),
    val museoSansSemiBold26: TextStyle = museoSansSemiBold.copy(fontSize = 26.sp),
    val museoSansSemiBold28: TextStyle = museoSansSemiBold.copy(fontSize = 28.sp),
    val museoSansSemiBold30: TextStyle = museoSansSemiBold.copy(fontSize = 30.sp),
    val museoSansSemiBold32: TextStyle = museoSansSemiBold.copy(fontSize = 32.sp),
    val museoSansSemiBold34: TextStyle = museoSansSemiBold.copy(fontSize = 34.sp),
    val museoSansSemiBold36: TextStyle = museoSansSemiBold.copy(fontSize = 36.sp),
    val museoSansSemiBold48: TextStyle = museoSansSemiBold.copy(fontSize = 48.sp),

    val museoSansMedium10: TextStyle = museoSansMedium.copy(fontSize = 10.sp),
    val museoSansMedium12: TextStyle = museoSansMedium.copy(fontSize = 12.sp),
    val museoSansMedium14: TextStyle = museoSansMedium.copy(fontSize = 14.sp),
    val museoSansMedium16: TextStyle = museoSansMedium.copy(fontSize = 16.sp),
    val museoSansMedium18: TextStyle = museoSansMedium.copy(fontSize = 18.sp),
    val museoSansMedium20: TextStyle = museoSansMedium.copy(fontSize = 20.sp),
    val museoSansMedium22: TextStyle = museoSansMedium.copy(fontSize = 22.sp),
    val museoSansMedium24: TextStyle = museoSansMedium.copy(fontSize = 24.sp),
    val museoSansMedium26: TextStyle = museoSansMedium.copy(fontSize = 26.sp),
    val museoSansMedium28: TextStyle = museoSansMedium.copy(fontSize = 28.sp),
    val museoSansMedium30: TextStyle = museoSansMedium.copy(fontSize = 30.sp),
    val museoSansMedium32: TextStyle = museoSansMedium.copy(fontSize = 32.sp),
    val museoSansMedium34: TextStyle = museoSansMedium.copy(fontSize = 34.sp),
    val museoSansMedium36: TextStyle = museoSansMedium.copy(fontSize = 36.sp),

    val museoSansLight10: TextStyle = museoSansLight.copy(fontSize = 10.sp),
    val museoSansLight12: TextStyle = museoSansLight.copy(fontSize = 12.sp),
    val museoSansLight14: TextStyle = museoSansLight.copy(fontSize = 14.sp),
    val museoSansLight16: TextStyle = museoSansLight.copy(fontSize = 16.sp),
    val museoSansLight18: TextStyle = museoSansLight.copy(fontSize = 18.sp),
    val museoSansLight20: TextStyle = museoSansLight.copy(fontSize = 20.sp),
    val museoSansLight22: TextStyle = museoSansLight.copy(fontSize = 22.sp),
    val museoSansLight24: TextStyle = museoSansLight.copy(fontSize = 24.sp),
    val museoSansLight26: TextStyle = museoSansLight.copy(fontSize = 26.sp),
    val museoSansLight28: TextStyle = museoSansLight.copy(fontSize = 28.sp),
    val museoSansLight30: TextStyle = museoSansLight.copy(fontSize = 30.sp),
    val museoSansLight32: TextStyle = museoSansLight.copy(fontSize = 32.sp),
    val museoSansLight34: TextStyle = museoSansLight.copy(fontSize = 34.sp),
    val museoSansLight36: TextStyle = museoSansLight.copy(fontSize = 36.sp),

    val museoSansThin12: TextStyle = museoSansThin.copy(fontSize = 12.sp),
    val museoSansThin14: TextStyle = museoSansThin.copy(fontSize = 14.sp),
    val museoSansThin16: TextStyle = museoSansThin.copy(fontSize = 16.sp),
    val museoSansThin18: TextStyle = museoSansThin.copy(fontSize = 18.sp),
    val museoSansThin20: TextStyle = museoSansThin.copy(fontSize = 20.sp),
    val museoSansThin22: TextStyle = museoSansThin.copy(fontSize = 22.sp),
    val museoSansThin24: TextStyle = museoSansThin.copy(fontSize = 24.sp),
    val museoSansThin26: TextStyle = museoSansThin.copy(fontSize = 26.sp),
    val museoSansThin28: TextStyle = museoSansThin.copy(fontSize = 28.sp),
    val museoSansThin30: TextStyle = museoSansThin.copy(fontSize = 30.sp),
    val museoSansThin32: TextStyle = museoSansThin.copy(fontSize = 32.sp),
    val museoSansThin34: TextStyle = museoSansThin.copy(fontSize = 34.sp),
    val museoSansThin36: TextStyle = museoSansThin.copy(fontSize = 36.sp)
)
