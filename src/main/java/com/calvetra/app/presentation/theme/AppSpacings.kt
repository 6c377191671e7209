/*
 * Fixed dp spacings and sp text sizes for the app theme, in one data class, plus an extension that
 * reaches the core library's spacings through the same object.
 */
package com.calvetra.app.presentation.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * Each name states its value, as spacing16 is 16.dp, so changing a default means renaming it too.
 * The text entries are sp, so they follow the user's font scale, while the dp spacings do not.
 */
data class AppSpacings(
    val spacing0: Dp = 0.dp,
    val spacing1: Dp = 1.dp,
    val spacing2: Dp = 2.dp,
    val spacing4: Dp = 4.dp,
    val spacing5: Dp = 5.dp,
    val spacing6: Dp = 6.dp,
    val spacing8: Dp = 8.dp,
    val spacing10: Dp = 10.dp,
    val spacing12: Dp = 12.dp,
    val spacing14: Dp = 14.dp,
    val spacing16: Dp = 16.dp,
    val spacing18: Dp = 18.dp,
    val spacing20: Dp = 20.dp,
    val spacing24: Dp = 24.dp,
    val spacing32: Dp = 32.dp,
    val spacing36: Dp = 36.dp,
    val spacing40: Dp = 40.dp,
    val spacing44: Dp = 44.dp,
    val spacing48: Dp = 48.dp,
    val spacing50: Dp = 50.dp,
    val spacing52: Dp = 52.dp,
    val spacing54: Dp = 54.dp,
    val spacing60: Dp = 60.dp,
    val spacing70: Dp = 70.dp,
    val spacing80: Dp = 80.dp,
    val spacing100: Dp = 100.dp,
    val spacing106: Dp = 106.dp,
    val spacing120: Dp = 120.dp,
    val spacing186: Dp = 186.dp,
    val spacing192: Dp = 192.dp,
    val spacing214: Dp = 214.dp,
    val spacing216: Dp = 216.dp,
    val spacing220: Dp = 220.dp,
    val spacing224: Dp = 224.dp,
    val spacing240: Dp = 240.dp,
    val spacing260: Dp = 260.dp,
    val spacing280: Dp = 280.dp,
    val spacing300: Dp = 300.dp,
    val text20: TextUnit = 20.sp,
    val text24: TextUnit = 24.sp,
    val text28: TextUnit = 28.sp,
)

/** The core components' spacings, as the app's theme hands them on. */
val AppSpacings.coreSpacings get() = CoreTheme.spacings
