/*
 * Adapts the contact store to coroutines: a fetch becomes a Flow whose subscription lives only
 * while collected, and a save runs on Dispatchers.IO.
 */
package com.garsaza.contactstore.coroutines

import com.garsaza.contactstore.ContactStore
import com.garsaza.contactstore.FetchRequest
import com.garsaza.contactstore.SaveRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

public fun <T> FetchRequest<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = collect { trySend(it) }
    // Suspends until the collector cancels, then cancels the store subscription so callbacks stop.
    awaitClose {
        subscription.cancel()
    }
}

public suspend fun ContactStore.executeSuspend(builder: SaveRequest.() -> Unit) = withContext(Dispatchers.IO) {
    execute(builder)
}
