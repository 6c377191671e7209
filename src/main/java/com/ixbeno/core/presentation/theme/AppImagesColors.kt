/*
 * Image colours: shimmerLoading defaults to the gray passed in.
 */
package com.ixbeno.core.presentation.theme

import androidx.compose.ui.graphics.Color

data class AppImagesColors(
    private val gray: Color,
    val shimmerLoading: Color = gray
)
