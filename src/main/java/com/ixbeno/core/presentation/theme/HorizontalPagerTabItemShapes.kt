/*
 * Holds the tab item's rounded shape, which reuses the medium shape unless a caller overrides it.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable

@Immutable
data class HorizontalPagerTabItemShapes(
    private val medium: RoundedCornerShape,
    val shape: RoundedCornerShape = medium
)
