/*
 * Groups a picker input field's text styles, derived from two base styles.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text defaults to bodyMedium, while label, error and placeholder default to labelMedium.
 */
public data class PickerInputFieldTypography(
    private val bodyMedium: TextStyle,
    private val labelMedium: TextStyle,
    public val textStyle: TextStyle = bodyMedium,
    public val labelTextStyle: TextStyle = labelMedium,
    public val errorTextStyle: TextStyle = labelMedium,
    public val placeholderTextStyle: TextStyle = labelMedium,
)
