/*
 * Holds the tab item's text style, which defaults to the supplied small body style.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class HorizontalPagerTabItemTypography(
    private val bodySmall: TextStyle,
    val textStyle: TextStyle = bodySmall
)
