/*
 * Builds each outgoing request and the single HttpClient that sends it. buildRequest copies a
 * StrapiRequestBuilder's method, address, path values, queries, headers and body into a Ktor
 * request, and marks those built without authentication. The RequestRouting plugin then runs on
 * every request the client sends. Replies outside the 2xx range reach callers only as the
 * exception ErrorMapper builds. The token is read from KmmPreference on each request, so a token
 * stored or cleared later applies to the next call.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.content.TextContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey

/**
 * Creates the Ktor client every request goes through and turns a StrapiRequestBuilder into a Ktor
 * request. Requests to baseUrl carry the stored access token (else bearerToken) unless built with
 * authenticated(false). An unsuccessful reply is thrown as an AppException.
 *
 * The system property calvetra.backend, else the environment variable CALVETRA_BACKEND (like
 * http://127.0.0.1:8080), sends every request to that server instead: scheme://host/path?query
 * becomes <backend>/host/path?query.
 */
abstract class StrapiServiceHttpRequestPipeline(
    private val baseUrl: String,
    private val bearerToken: String?,
    private val kmmPreference: KmmPreference,
) {
    /**
     * Marker set by buildRequest; only its presence is checked, so the stored value does not
     * matter.
     */
    private val unauthenticated = AttributeKey<Boolean>("unauthenticated")

    private val requestRouting = createClientPlugin("RequestRouting") {
        onRequest { request, _ ->
            val token = kmmPreference.getSecureString("access_token") ?: bearerToken
            // The host is compared before the backend rewrite below, because after that rewrite
            // every request would carry the backend's host; an Authorization header the caller set
            // is left as it is.
            if (token != null && !request.attributes.contains(unauthenticated) &&
                request.url.host == Url(baseUrl).host && !request.headers.contains(HttpHeaders.Authorization)
            ) {
                // Only the last space-separated word of the token is sent, so a stored "Bearer
                // abc" and a stored "abc" both become "Bearer abc".
                request.header(HttpHeaders.Authorization, "Bearer ${token.split(" ").last()}")
            }
            val backend = System.getProperty("calvetra.backend") ?: System.getenv("CALVETRA_BACKEND")
            if (backend != null) {
                val original = request.url.build()
                request.url.takeFrom("${backend.trimEnd('/')}/${original.host}${original.encodedPathAndQuery}")
            }
        }
    }

    /**
     * Without this, the property's JVM getter would be named getHttpClient and clash with the
     * function of that name below.
     */
    @get:JvmName("httpClient")
    val httpClient: HttpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) { json() }
        install(requestRouting)
        HttpResponseValidator {
            validateResponse { response ->
                if (!response.status.isSuccess()) {
                    throw ErrorMapper.mapHttpError(response.status.value, response.bodyAsText())
                }
            }
        }
    }

    fun getHttpClient(): HttpClient = httpClient

    fun buildRequest(requestBuilder: StrapiRequestBuilder, httpMethodValue: String): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.parse(httpMethodValue)
            val address = requestBuilder.endpointFullUrl ?: (baseUrl + requestBuilder.endpoint)
            // Each {name} in the address is replaced by its value, e.g. "/articles/{id}" with id=7
            // becomes "/articles/7"; a placeholder with no entry stays as written.
            url(requestBuilder.paths.entries.fold(address) { path, (name, value) -> path.replace("{$name}", value) })
            requestBuilder.queries.forEach { (name, value) -> parameter(name, value) }
            // Content-Type is carried by the body's TextContent instead, so it is left out here
            // and read below as the body's type.
            requestBuilder.headers.filterKeys { it != HttpHeaders.ContentType }.forEach { (name, value) -> header(name, value) }
            if (!requestBuilder.isAuthenticated) {
                attributes.put(unauthenticated, true)
            }
            requestBuilder.contents.filterIsInstance<RequestContent.Body>().firstOrNull()?.let { body ->
                val contentType = requestBuilder.headers[HttpHeaders.ContentType] ?: "application/json"
                setBody(TextContent(body.json, ContentType.parse(contentType)))
            }
            // Runs last, so whatever it sets overrides or adds to what was filled in above.
            requestBuilder.httpRequestBuilder(this)
        }
}
