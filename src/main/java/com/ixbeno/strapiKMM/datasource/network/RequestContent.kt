package com.ixbeno.strapikmm.datasource.network

/**
 * Content attached to a request; a request carries at most one Body.
 */
sealed class RequestContent {
    /**
     * The request object together with its JSON encoding, which is what is sent.
     */
    class Body(val data: Any, val json: String) : RequestContent()
}
