/*
 * Maps base sizes onto dialog toolbar spacing; unless overridden, paddingXLarge sets both close
 * size and horizontal padding.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.unit.Dp

data class DialogToolbarSpacings(
    private val paddingXLarge: Dp,
    private val iconMedium: Dp,
    private val paddingMedium: Dp,

    val closeSize: Dp = paddingXLarge,
    val paddingHorizontal: Dp = paddingXLarge,
    val paddingTop: Dp = iconMedium,
    val paddingBottom: Dp = paddingMedium,
)
