package com.ixbeno.core.presentation.globalState.models

/**
 * Hiding keeps message and type, so the bar shows the same text while it slides out.
 */
data class SnackBarParams(
    val message: String = "",
    val type: SnackBarType = SnackBarType.ERROR,
    val isVisible: Boolean = true,
)
