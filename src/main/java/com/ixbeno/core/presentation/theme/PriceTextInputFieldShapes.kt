/*
 * Holds a price text input field's shape, which defaults to small.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape

public data class PriceTextInputFieldShapes(
    private val small: RoundedCornerShape,
    public val shape: RoundedCornerShape = small
)
