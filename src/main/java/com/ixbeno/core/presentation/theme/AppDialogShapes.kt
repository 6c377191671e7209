/*
 * Dialog shape: shape defaults to the xLarge corner shape passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape

data class AppDialogShapes(
    private val xLarge: RoundedCornerShape,
    val shape: RoundedCornerShape = xLarge
)
