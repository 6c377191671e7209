/*
 * Sends a DELETE request set up by a StrapiRequestBuilder block, decodes the reply into the
 * caller's reified type, and then asks the service to remove the matching cached item. The builder
 * block runs first, and the service turns it into a Ktor request whose encoded path is kept to key
 * the cache removal. For any type other than Unit, the JSON reply is rebuilt key by key against
 * the type's serial descriptor before it is decoded. The deleteHttpResponse extension wraps an
 * endpoint and a plain Ktor block into that builder and sets a JSON content type.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.toMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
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
 * Holds the builder block and the service until it is invoked; each invoke builds a fresh
 * StrapiRequestBuilder, so repeated calls send independent requests.
 */
class DeleteHttpResponseLambda(
        val requestBuilder: StrapiRequestBuilder.() -> Unit,
        val service: StrapiService
) {

    suspend inline operator fun <reified T : Any> invoke(): HttpResponse<T> {
        val builder = StrapiRequestBuilder().also(requestBuilder)
        val req = service.buildRequest(builder, HttpMethod.Delete.value)
        // Captured before sending because the cache removal runs after the reply; the last "/"
        // segment is passed too, so "/api/articles/12" also yields "12".
        val resourceHandleUrl = req.url.encodedPath

        val modelVersion = builder.modelSerializer?.modelVersion

        val modelTypeName = builder.requestClassName

        val resp = service.httpClient.delete(req)

        val response: HttpResponse<T> =
                if (T::class.simpleName == Unit::class.simpleName) {
                    @Suppress("UNCHECKED_CAST")
                    HttpResponse(Unit as T, resp.headers.toMap())
                } else {
                    val element = resp.body<JsonElement>()
                    // The raw reply is logged only at level ALL.
                    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                        Logger("").log(element.toString())
                    }
                    // Replies that are neither an object nor an array are rejected with code -1
                    // before any decoding.
                    val descriptor = serializer<T>().descriptor
                    // Flatten the JSON so its shape follows the model's descriptor
                    val flattened: JsonElement =
                            when (element) {
                                is JsonObject -> {
                                    // LinkedHashMap keeps keys in descriptor order, and the result
                                    // has exactly one entry per descriptor element, keyed by the
                                    // element name.
                                    val map = LinkedHashMap<String, JsonElement>()
                                    descriptor.elementNames.forEachIndexed { index, name ->
                                        val elementDescriptor = descriptor.getElementDescriptor(index)
                                        // Candidate keys come from @SerialName / @JsonNames, else the element name
                                        val names = mutableListOf<String>()
                                        // Only SerialName and JsonNames annotations supply
                                        // candidate keys; JsonNames aliases are added shortest
                                        // first.
                                        descriptor
                                                .getElementAnnotations(index)
                                                .filter { it is JsonNames || it is SerialName }
                                                .forEach { annotation ->
                                                    if (annotation is SerialName) {
                                                        names.add(annotation.value)
                                                    } else if (annotation is JsonNames) {
                                                        names.addAll(annotation.names.sortedBy { it.length })
                                                    }
                                                }
                                        // The element name is used only when no annotation gave a
                                        // candidate.
                                        if (names.isEmpty()) {
                                            names.add(name)
                                        }
                                        // Starting from JsonNull keeps absent keys present; each
                                        // candidate that parses to something other than
                                        // dummyObject or null overwrites it, so the last match
                                        // wins, e.g. with candidates "a" then "ab" both found, the
                                        // value from "ab" is kept.
                                        map[name] = JsonNull
                                        names.forEach { key ->
                                            val value = JsonFlatter.parse(key, element, elementDescriptor)
                                            if (value != dummyObject && value != null) {
                                                map[name] = value
                                            }
                                        }
                                    }
                                    JsonObject(map)
                                }
                                is JsonArray ->
                                        JsonArray(
                                                element.mapIndexed { index, item ->
                                                    JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                                                }
                                        )
                                else ->
                                        throw ErrorMapper.mapToAppException(
                                                "Malformed JSON passed to parser, expected object or array but got $element",
                                                -1
                                        )
                            }
                    // The flattened tree is turned back into a string and decoded with the
                    // serializer taken from jsonWithIgnoredUnknownKeys' own module.
                    val readResponse =
                            try {
                                flattened
                                        .toString()
                                        .run {
                                            jsonWithIgnoredUnknownKeys.decodeFromString(
                                                    jsonWithIgnoredUnknownKeys
                                                            .serializersModule
                                                            .serializer<T>(),
                                                    this
                                            )
                                        }
                            } catch (t: Throwable) {
                                // A SerializationException while logging is NONE becomes a generic
                                // message with code -102; any other throwable, or any failure
                                // while logging is on, goes through mapThrowable.
                                if (t is SerializationException &&
                                                NetworkLogConfiguration
                                                        .logLevel ==
                                                        NetworkLogLevel.NONE
                                )
                                        throw ErrorMapper.mapToAppException(
                                                "Oops, something went wrong. Please try again later.",
                                                -102
                                        )
                                else throw ErrorMapper.mapThrowable(t)
                            }
                    HttpResponse(readResponse, resp.headers.toMap())
                }

        // Reached only after the response is built, so a failed request or decode throws before
        // the cached item is removed.
        service.deleteCachedItem(
                resourceHandleUrl,
                resourceHandleUrl.split("/").lastOrNull(),
                modelVersion,
                modelTypeName
        )

        return response
    }
}

/**
 * The same call for endpoint, with a Ktor request block (e.g. setBody or parameter); the body is
 * sent as JSON.
 */
suspend inline fun <reified T : Any> StrapiService.deleteHttpResponse(
    endpoint: String,
    noinline requestBuilder: HttpRequestBuilder.() -> Unit = {},
): HttpResponse<T> = DeleteHttpResponseLambda({
    endpoint(endpoint)
    // The JSON content type is set before the caller's block runs, so the caller's block runs
    // after it.
    httpRequestBuilder = { contentType(ContentType.Application.Json); requestBuilder() }
}, this)()
