/*
 * Converts Compose colours to and from hex text, and turns an optional colour into an optional
 * tint filter.
 */
package com.ixbeno.core.utils.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb

/** "#RRGGBB", or "#AARRGGBB" with includeAlpha. */
fun Color.toHexString(includeAlpha: Boolean = false): String {
    val argb = toArgb()
    // Without alpha, the top byte is masked off, so opaque red 0xFFFF0000 prints as #FF0000. %X
    // gives uppercase digits.
    return if (includeAlpha) String.format("#%08X", argb) else String.format("#%06X", argb and 0xFFFFFF)
}

/** Reads "#RRGGBB" or "#AARRGGBB". */
fun String.toColor(): Color = Color(android.graphics.Color.parseColor(this))

/**
 * A null colour yields a null filter, which means no tint.
 */
fun tintIfNotNull(color: Color?): ColorFilter? = color?.let { ColorFilter.tint(it) }
