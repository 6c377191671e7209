/*
 * Dialog toolbar close and text colors, both defaulting to the secondary color.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.graphics.Color

data class DialogToolbarColors(
    private val secondary: Color,

    val closeColor: Color = secondary,
    val textColor: Color = secondary,
)
