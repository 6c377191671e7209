/*
 * Dialog spacings: contentPadding defaults to paddingXLarge, and containerPadding to popupPadding.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.unit.Dp

data class AppDialogSpacings(
    private val paddingXLarge: Dp,
    private val popupPadding: Dp,
    val contentPadding: Dp = paddingXLarge,
    val containerPadding: Dp = popupPadding
)
