/*
 * Image spacing: elevation defaults to the noSpacing value passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.unit.Dp

data class AppImageSpacings(
    private val noSpacing: Dp,
    val elevation: Dp = noSpacing
)
