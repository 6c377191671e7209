/*
 * Runs a suspend callback directly in the caller's coroutine, with no dispatcher switch.
 */
package com.ixbeno.core.utils.extensions

import kotlinx.coroutines.CoroutineScope

internal data class IoCallbackRunner(private val callback: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        callback()
    }
}
