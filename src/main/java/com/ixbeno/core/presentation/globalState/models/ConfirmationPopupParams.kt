/*
 * Two-button confirmation popup request; every field has a default, null for texts and callbacks
 * and true for isCancellable.
 */
package com.ixbeno.core.presentation.globalState.models

data class ConfirmationPopupParams(
    val isCancellable: Boolean = true,
    val title: String? = null,
    val body: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val onPositiveClick: (() -> Unit)? = null,
    val onNegativeClick: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
)
