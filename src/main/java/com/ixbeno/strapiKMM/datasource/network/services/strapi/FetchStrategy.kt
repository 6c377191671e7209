/*
 * Two fetch modes. REMOTE_ONLY is the one StrapiRequestBuilder starts with.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

/**
 * REMOTE_ONLY always asks the server; CACHE_THEN_REMOTE first emits the cached copy, then the
 * server's answer, which is stored for the next call.
 */
enum class FetchStrategy {
    REMOTE_ONLY,
    CACHE_THEN_REMOTE,
}
