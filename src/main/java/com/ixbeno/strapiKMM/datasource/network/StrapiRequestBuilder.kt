/*
 * A mutable request description filled in by a builder block. The setter functions record the
 * endpoint, a full URL, authentication, queries, path values and headers, and strapiQueryBuilder
 * merges a nested builder's queries in order. Queries are a list of pairs, so duplicates stay.
 * Paths and headers are maps, so a repeated name replaces the earlier value.
 */
package com.ixbeno.strapikmm.datasource.network

import com.ixbeno.strapikmm.datasource.network.services.strapi.FetchStrategy
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.KSerializer

/**
 * Describes one request to the Strapi service: the path (relative to the base URL) or a full URL,
 * query parameters, path placeholders, headers, whether the bearer token is sent, and the body.
 */
class StrapiRequestBuilder {
    /**
     * endpoint, endpointFullUrl and isAuthenticated have private setters, so callers change them
     * through the same-named functions below.
     */
    var endpoint: String = ""
        private set
    /**
     * Null unless endpointFullUrl() is called. endpoint stays "" unless endpoint() is called.
     */
    var endpointFullUrl: String? = null
        private set
    /**
     * Defaults to true, so the bearer token is sent unless authenticated(false) is called.
     */
    var isAuthenticated: Boolean = true
        private set
    val queries = mutableListOf<Pair<String, String>>()
    val paths = mutableMapOf<String, String>()
    val headers = mutableMapOf<String, String>()
    val contents: MutableList<RequestContent> = mutableListOf()
    var requestClassName: String? = null
    var modelSerializer: KSerializer<*>? = null
    /**
     * Starts as REMOTE_ONLY, so no cache is involved unless a caller changes it.
     */
    var requestFetchStrategy: FetchStrategy = FetchStrategy.REMOTE_ONLY

    /**
     * Applied last to the built Ktor request, for the calls that pass a Ktor request block.
     */
    var httpRequestBuilder: HttpRequestBuilder.() -> Unit = {}

    fun endpoint(path: String) {
        endpoint = path
    }

    fun endpointFullUrl(url: String) {
        endpointFullUrl = url
    }

    fun query(name: String, value: String) {
        queries.add(name to value)
    }

    /**
     * Fills the {name} placeholder of the endpoint.
     */
    fun path(name: String, value: String) {
        // A second call with the same name replaces the first value.
        paths[name] = value
    }

    fun header(name: String, value: String) {
        // Same map rule as paths: the last value for a header name wins.
        headers[name] = value
    }

    fun authenticated(authenticated: Boolean) {
        isAuthenticated = authenticated
    }

    fun strapiQueryBuilder(builder: StrapiQueryBuilder.() -> Unit) {
        // The nested builder's queries are appended after those added so far, keeping their order.
        queries.addAll(StrapiQueryBuilder().apply(builder).queries)
    }
}
