/*
 * Holds the tab text padding: vertical defaults to the medium padding and horizontal to the
 * extra-large padding.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class HorizontalPagerTabItemSpacings(
    private val paddingMedium: Dp,
    private val paddingXLarge: Dp,
    val textPaddingVertical: Dp = paddingMedium,
    val textPaddingHorizontal: Dp = paddingXLarge
)
