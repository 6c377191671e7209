/*
 * Wraps a Flow so callers without coroutines can collect it through a callback and stop by
 * cancelling the returned Job.
 */
package com.ixbeno.strapikmm.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A Flow handed out by repositories that non-suspending code can collect with collectCommon.
 */
class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin {
    /**
     * Collects on the main thread (or in coroutineScope) until the returned Job is cancelled.
     */
    fun collectCommon(coroutineScope: CoroutineScope? = null, callback: (T) -> Unit): Job =
        onEach { callback(it) }.launchIn(coroutineScope ?: CoroutineScope(Dispatchers.Main))
}

/**
 * Wraps the flow without starting it; collection begins only in collectCommon or collect.
 */
fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
