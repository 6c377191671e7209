/*
 * Runs the given request as a GET on the service's httpClient and returns the HttpResponse as is,
 * leaving any body decoding to the caller.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

suspend fun StrapiService.fetchDefaultHttpResponse(request: HttpRequestBuilder): HttpResponse {
    request.method = HttpMethod.Get
    val statement = HttpStatement(request, httpClient)
    return statement.execute()
}
