/*
 * Sends a prepared Ktor request as a GET through the service's httpClient and returns the
 * HttpResponse without reading its body.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

/**
 * Helper method to execute [HttpRequestBuilder]
 *
 */
suspend fun StrapiService.executeDefaultRequest(request: HttpRequestBuilder): HttpResponse {
    return httpClient.get(request)
}
