/*
 * Runs the given request as a GET on the service's HTTP client and returns the Ktor response
 * without decoding its body.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal suspend fun StrapiService.fetchFlowHttpResponse(request: HttpRequestBuilder): HttpResponse {
    // Changes the caller's builder, replacing any method it already set.
    request.method = HttpMethod.Get
    val statement = HttpStatement(request, httpClient)
    return statement.execute()
}
