/*
 * Holds the pager indicator spacing, which defaults to the medium padding value.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class HorizontalPagerIndicatorSpacings(
    private val paddingMedium: Dp,
    val spacing: Dp = paddingMedium
)
