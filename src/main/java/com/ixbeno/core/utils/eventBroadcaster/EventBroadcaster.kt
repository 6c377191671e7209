/*
 * Holds a single process-wide shared flow: notify pushes any object into it, and each
 * subscribeToEvent call collects it, keeps only events whose runtime class simple name equals the
 * requested name, and casts them to T.
 */
package com.ixbeno.core.utils.eventBroadcaster

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide events between view models. An event is addressed by its class's simple name; it
 * reaches only the subscribers collecting at the time it is sent.
 */
object EventBroadcaster {
    /**
     * There is no replay, so a subscriber never sees events sent before it started collecting. The
     * 16 extra buffer slots let tryEmit succeed while collectors are still busy.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun notify(event: Any) {
        // tryEmit never suspends, so notify works from non-suspending code. When the buffer is
        // full, the event is dropped instead of waited for.
        events.tryEmit(event)
    }

    /** Suspends for as long as the caller listens, handing on every event named eventName. */
    suspend fun <T : Any> subscribeToEvent(eventName: String, onEvent: (T) -> Unit) {
        // Matching goes by simple name only, so classes with the same simple name in different
        // packages reach the same subscribers.
        events.collect { event ->
            @Suppress("UNCHECKED_CAST")
            if (event::class.simpleName == eventName) onEvent(event as T)
        }
    }
}
