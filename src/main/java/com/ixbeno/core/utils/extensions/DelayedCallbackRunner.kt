/*
 * Suspends for a fixed number of milliseconds, then runs a suspend callback on the main
 * dispatcher.
 */
package com.ixbeno.core.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal data class DelayedCallbackRunner(
    private val delayMillis: Long,
    private val callback: suspend () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during the wait, the callback never runs.
        delay(delayMillis)
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
