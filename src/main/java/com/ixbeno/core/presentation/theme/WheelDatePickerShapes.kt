/*
 * Picker selector shape, defaulting to the private xSmall rounded shape passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape

data class WheelDatePickerShapes(
    private val xSmall: RoundedCornerShape,
    val selectorShape: RoundedCornerShape = xSmall,
)
