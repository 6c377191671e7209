/*
 * Runs the given request as a GET on the service's httpClient and decodes the response body into a
 * JsonElement.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.JsonElement

suspend fun StrapiService.fetchDefaultJson(request: HttpRequestBuilder): JsonElement {
    // Overwrites any method the caller had set.
    request.method = HttpMethod.Get
    val statement = HttpStatement(request, httpClient)
    return statement.execute().body()
}
