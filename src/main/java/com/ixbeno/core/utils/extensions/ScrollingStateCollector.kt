/*
 * Invokes the callback for each true emission of a scrolling flag and ignores false emissions.
 */
package com.ixbeno.core.utils.extensions

import kotlinx.coroutines.flow.FlowCollector

internal data class ScrollingStateCollector<T>(
    private val callback: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(scrolling: Boolean) {
        if (scrolling) callback()
    }
}
