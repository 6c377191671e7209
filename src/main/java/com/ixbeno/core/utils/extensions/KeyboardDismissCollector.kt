/*
 * Hides the software keyboard when an emitted scroll index is smaller than the last one seen.
 */
package com.ixbeno.core.utils.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.flow.FlowCollector

internal data class KeyboardDismissCollector<T>(
    private val keyboardController: SoftwareKeyboardController?,
    private val lastScrollIndex: MutableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(currentScrollIndex: Int) {
        if (currentScrollIndex < lastScrollIndex.value) {
            keyboardController?.hide()
        }
        // Updated on every emission, so indexes 5 then 3 hide the keyboard, but 3 then 4 do not.
        lastScrollIndex.value = currentScrollIndex
    }
}
