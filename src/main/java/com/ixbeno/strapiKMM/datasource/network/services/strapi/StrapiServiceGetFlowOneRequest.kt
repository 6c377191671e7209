/*
 * Forces the caller's builder to GET, executes it with the service's httpClient, then reads the
 * response body as a JsonElement for the caller to interpret.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement

suspend fun StrapiService.fetchOneJson(request: HttpRequestBuilder): JsonElement {
    request.method = HttpMethod.Get
    val statement = HttpStatement(request, httpClient)
    return statement.execute().body()
}
