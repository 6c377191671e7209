package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import kotlinx.serialization.json.JsonElement

// Sends the prepared request as GET and reads the body as JSON.
suspend fun StrapiService.getPagedJson(
    builder: HttpRequestBuilder
): JsonElement {
    // get(builder) sets the builder's method to GET; reading fails unless the body converts to
    // JSON.
    val response = httpClient.get(builder)
    return response.body<JsonElement>()
}
