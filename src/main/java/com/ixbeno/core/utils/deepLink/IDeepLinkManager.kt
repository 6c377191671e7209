/*
 * Separates the producer side, which takes raw URL strings, from a suspending consumer that
 * receives them already parsed as DeepLink values.
 */
package com.ixbeno.core.utils.deepLink

interface IDeepLinkManager {
    fun emitDeepLink(url: String)

    /** Suspends for as long as the caller listens, handing on each parsed link once. */
    suspend fun observeDeepLinks(onDeepLink: (DeepLink) -> Unit)
}
