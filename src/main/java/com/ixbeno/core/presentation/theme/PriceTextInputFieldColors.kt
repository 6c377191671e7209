/*
 * Collects the colors of a price text input field, each defaulting to one of eight palette colors
 * passed in privately.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Private parameters only seed the public defaults; black seeds both textColor and shadowColor, so
 * overriding one leaves the other unchanged.
 */
public data class PriceTextInputFieldColors(
    private val white: Color,
    private val black: Color,
    private val placeholder: Color,
    private val secondary: Color,
    private val danger: Color,
    private val tertiary: Color,
    private val primaryDark: Color,
    private val primary: Color,
    public val bgColor: Color = white,
    public val textColor: Color = black,
    public val placeholderColor: Color = placeholder,
    public val labelColor: Color = secondary,
    public val errorColor: Color = danger,
    public val iconColor: Color = tertiary,
    public val focusedBorderColor: Color = primaryDark,
    public val unFocusedBorderColor: Color = primary,
    public val shadowColor: Color = black,
)
