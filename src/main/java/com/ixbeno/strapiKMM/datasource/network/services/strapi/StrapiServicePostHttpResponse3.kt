/*
 * Posts a request through the service's HTTP client and returns the decoded body of the reified
 * type paired with the response headers. The builder overload first reshapes the JSON reply: for
 * an object, each property of the target descriptor is filled from its candidate keys via
 * JsonFlatter; for an array, each element is parsed against its element descriptor. The reshaped
 * JSON is then decoded. The endpoint overload only sets the endpoint and a JSON content type, then
 * delegates to the builder overload.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.toMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Sends a POST request, flattens the JSON body against the descriptor of [T]
 * and decodes it together with the response headers.
 */
suspend inline fun <reified T : Any> StrapiService.postHttpResponse(requestBuilder: StrapiRequestBuilder.() -> Unit): HttpResponse<T> {
    // The caller's lambda configures a fresh builder, so no request state carries over between
    // calls.
    val requestDetail = StrapiRequestBuilder().apply(requestBuilder)

    val response = HttpStatement(
        buildRequest(requestDetail, HttpMethod.Post.value).apply { method = HttpMethod.Post },
        httpClient
    ).execute()

    // Unit responses have no body to decode, only the headers are returned
    if (T::class.simpleName == Unit::class.simpleName) {
        // The body is never read here, so no JSON decoding can fail for Unit results.
        return HttpResponse(Unit as T, response.headers.toMap())
    }

    val json = response.body<JsonElement>()

    if (NetworkLogConfiguration.logLevel === NetworkLogLevel.ALL) {
        Logger("").log(json.toString())
    }

    val descriptor = serializer<T>().descriptor

    // Rebuilds the JSON so its shape matches the descriptor of T before decoding.
    val body: JsonElement = when (json) {
        is JsonObject -> mutableMapOf<String, JsonElement>().apply {
            descriptor.elementNames.forEachIndexed { index, name ->
                val childDesc = descriptor.getElementDescriptor(index)
                val annotations = descriptor.getElementAnnotations(index)
                // Candidate keys follow annotation order, with JsonNames entries shortest first; a
                // property with neither annotation falls back to its element name.
                val keys = annotations.fold(mutableListOf<String>()) { acc, ann ->
                    when (ann) {
                        is SerialName -> acc.add(ann.value)
                        is JsonNames -> acc.addAll(ann.names.sortedBy { it.length })
                    }
                    acc
                }.apply { if (isEmpty()) add(name) }

                val default = JsonNull as JsonElement
                // Later candidates override earlier ones. For keys ["ti", "title_long"], the value
                // is title_long's parsed value if it yields one; otherwise it is ti's, or JsonNull
                // if neither key gives a value.
                this[name] = keys.fold(default) { acc, key ->
                    val parsed = JsonFlatter.parse(key, json, childDesc)
                    // A null result or dummyObject leaves the value from earlier keys in place.
                    if (parsed == dummyObject) acc else parsed ?: acc
                }
            }
        }.run { JsonObject(this) }

        is JsonArray -> json.mapIndexed { index: Int, child: JsonElement ->
            JsonFlatter.parse(child, descriptor.getElementDescriptor(index))
        }.run { JsonArray(this) }

        else -> throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $json", -1)
    }

    val deserialized = try {
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(body.toString())
    } catch (e: Throwable) {
        // Serialization failures get a generic message and code -102 only when network logging is
        // NONE; every other error goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        } else {
            throw ErrorMapper.mapThrowable(e)
        }
    }

    return HttpResponse(deserialized, response.headers.toMap())
}

/**
 * The same call for endpoint, with a Ktor request block (e.g. setBody or parameter); the body is
 * sent as JSON.
 */
suspend inline fun <reified T : Any> StrapiService.postHttpResponse(
    endpoint: String,
    noinline requestBuilder: HttpRequestBuilder.() -> Unit = {},
): HttpResponse<T> = postHttpResponse<T> {
    endpoint(endpoint)
    // JSON content type is set before the caller's block runs, so the caller's block can change
    // it.
    httpRequestBuilder = { contentType(ContentType.Application.Json); requestBuilder() }
}
