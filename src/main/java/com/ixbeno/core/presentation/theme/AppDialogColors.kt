/*
 * Dialog colours: containerBgColor defaults to the background passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.graphics.Color

data class AppDialogColors(
    private val background: Color,
    val containerBgColor: Color = background
)
