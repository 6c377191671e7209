/*
 * Turns a stream of (index, offset) scroll positions into direction callbacks: a position further
 * along fires onScrollDown, any other change fires onScrollUp, and onScroll fires after either. A
 * repeated identical position fires nothing. The previous position is kept in two MutableState
 * holders that the caller supplies.
 */
package com.ixbeno.core.utils.extensions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal data class ScrollPositionCollector<T>(
    private val onScrollDown: (() -> Unit)?,
    private val onScrollUp: (() -> Unit)?,
    private val onScroll: (() -> Unit)?,
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(position: Pair<Int, Int>) {
        val (currentIndex, currentOffset) = position
        if (currentIndex != previousIndex.value || currentOffset != previousScrollOffset.value) {
            // The index decides first and the offset only breaks ties, so (2, 10) after (1, 300)
            // counts as down.
            if (
                currentIndex > previousIndex.value
                    || (currentIndex == previousIndex.value && currentOffset > previousScrollOffset.value)
            ) {
                onScrollDown?.invoke()
            } else {
                onScrollUp?.invoke()
            }
            onScroll?.invoke()
            previousIndex.value = currentIndex
            previousScrollOffset.value = currentOffset
        }
    }
}
