package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

// Sends the prepared request as GET and returns the raw response.
suspend fun StrapiService.getPagedHttpResponse(
    builder: HttpRequestBuilder
): HttpResponse {
    val client = httpClient
    // The status is not checked here, so the caller must inspect it.
    return client.get(builder)
}
