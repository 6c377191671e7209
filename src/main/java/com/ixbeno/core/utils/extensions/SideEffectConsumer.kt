/*
 * Forwards each view side effect passed to invoke straight to the wrapped suspend receiver.
 */
package com.ixbeno.core.utils.extensions

import com.ixbeno.core.presentation.base.ViewSideEffect

internal data class SideEffectConsumer(
    private val receiver: suspend (ViewSideEffect) -> Unit,
) {
    suspend operator fun invoke(effect: ViewSideEffect) {
        receiver(effect)
    }
}
