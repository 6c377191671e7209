/*
 * Sets the given request to GET, runs it through the service's httpClient and returns the body as
 * a JsonElement; no paging values are added here.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement

suspend fun StrapiService.fetchPagedJson(request: HttpRequestBuilder): JsonElement {
    request.method = HttpMethod.Get
    val statement = HttpStatement(request, httpClient)
    return statement.execute().body()
}
