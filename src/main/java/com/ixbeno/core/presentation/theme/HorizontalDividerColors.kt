/*
 * Holds the divider colour, which defaults to the supplied outline colour unless overridden.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class HorizontalDividerColors(
    private val outline: Color,
    val dividerColor: Color = outline
)
