/*
 * Forces the caller's builder to GET, executes it through the service's httpClient and hands back
 * the HttpResponse without decoding its body.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

suspend fun StrapiService.fetchOneHttpResponse(request: HttpRequestBuilder): HttpResponse {
    request.method = HttpMethod.Get
    val statement = HttpStatement(request, httpClient)
    return statement.execute()
}
