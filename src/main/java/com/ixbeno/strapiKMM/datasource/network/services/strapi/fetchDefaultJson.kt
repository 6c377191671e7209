package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get

import kotlinx.serialization.json.JsonElement

/**
 * Helper method to fetch JSON from a server
 *
 */
suspend fun StrapiService.fetchDefaultJson(request: HttpRequestBuilder): JsonElement {
    // The body is returned as a JsonElement, without flattening or decoding into a type.
    return httpClient.get(request).body<JsonElement>()
}
