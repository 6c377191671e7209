/*
 * Holds the pager indicator's rounded shape, which falls back to the supplied circle shape.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable

@Immutable
data class HorizontalPagerIndicatorShapes(
    private val circle: RoundedCornerShape,
    val indicatorShape: RoundedCornerShape = circle
)
