/*
 * Holds one default instance of each token set, created when the object is first used.
 */
package com.ixbeno.core.presentation.theme

/**
 * The library's design tokens. Components read their defaults from here during composition.
 */
object CoreTheme {
    val colors = CoreColors()
    val spacings = CoreSpacings()
    val typography = CoreTypography()
    val shapes = CoreShapes()
}
