/*
 * One-button message popup request; all fields have defaults, texts and callbacks null and
 * isCancellable true.
 */
package com.ixbeno.core.presentation.globalState.models

data class MessagePopupParams(
    val isCancellable: Boolean = true,
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null,
    val onPositiveClick: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
)
