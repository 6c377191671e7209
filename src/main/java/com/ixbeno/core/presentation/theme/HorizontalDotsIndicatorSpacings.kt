/*
 * Holds the dots indicator spacing, which defaults to the large padding value.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class HorizontalDotsIndicatorSpacings(
    private val paddingLarge: Dp,
    val spacing: Dp = paddingLarge
)
