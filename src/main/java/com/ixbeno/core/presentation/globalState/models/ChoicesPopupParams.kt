/*
 * Choices popup request: only choices is required; callbacks default to null, isCancellable to
 * true.
 */
package com.ixbeno.core.presentation.globalState.models

data class ChoicesPopupParams(
    val isCancellable: Boolean = true,
    val title: String? = null,
    val choices: List<String>,
    val onChoiceSelected: ((String, Int) -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
)
