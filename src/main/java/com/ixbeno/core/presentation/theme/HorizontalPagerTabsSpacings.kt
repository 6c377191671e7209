/*
 * Holds the pager tabs' horizontal spacing, which defaults to the extra-large padding value.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class HorizontalPagerTabsSpacings(
    private val paddingXLarge: Dp,
    val horizontalSpacing: Dp = paddingXLarge
)
