/*
 * Dialog toolbar text style, defaulting to the bodyMedium style passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.text.TextStyle

data class DialogToolbarTypography(
    private val bodyMedium: TextStyle,

    val textStyle: TextStyle = bodyMedium
)
