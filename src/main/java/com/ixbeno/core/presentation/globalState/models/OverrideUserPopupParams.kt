/*
 * Popup callbacks, all optional; onPositiveClick takes a nullable Int.
 */
package com.ixbeno.core.presentation.globalState.models

data class OverrideUserPopupParams(
    val onPositiveClick: ((Int?) -> Unit)? = null,
    val onResetClick: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
)
