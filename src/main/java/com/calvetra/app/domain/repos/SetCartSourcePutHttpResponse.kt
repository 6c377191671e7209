/*
 * Sends a PUT request to the cart source-code endpoint and returns an HttpResponse holding Unit
 * and the response headers. The path ends with the source code from the environment's app token
 * request. The StrapiService both builds the request and runs it on its HTTP client. When the body
 * is parsed, it goes through these steps in order: flatten the JSON against the Unit serializer's
 * elements with JsonFlatter, decode it, convert any failure through ErrorMapper, and store the
 * "data" part with StrapiService.updateCachedItem. The cache URL is read from the same built
 * request that was sent, so building has to happen before both the send and the caching.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.getAppTokenRequest
import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.toMap

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

suspend fun DonationRepository.setCartSourcePutHttpResponse(service: StrapiService): HttpResponse<Unit> {
    val requestBuilder = StrapiRequestBuilder()
    requestBuilder.endpoint("/Cart/Sourcecode/${this.environment.getAppTokenRequest().sourcecode}")

    // buildRequest turns the builder into the concrete request, using the PUT method name.
    val nonNullableHttpRequestBuilder = service.buildRequest(
        requestBuilder,
        HttpMethod.Put.value
    )

    val networkResponse = service.httpClient.put(nonNullableHttpRequestBuilder)

    // When isUnit is true, the body is never read, and only the headers are copied into the
    // result.
    val isUnit = Unit::class.simpleName == Unit::class.simpleName
    return if (isUnit) {
        HttpResponse(Unit, networkResponse.headers.toMap())
    } else {
        val responseJson = networkResponse.body<JsonElement>()
        // The raw JSON is logged only at log level ALL.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(responseJson.toString())
        }

        // Flatten the response against the serializer's elements, trying @SerialName and @JsonNames aliases
        val descriptor = serializer<Unit>().descriptor
        // An object is flattened element by element, and an array is mapped item by item using the
        // element descriptor at the same index. Any other JSON value raises an app exception with
        // code -1.
        val extractedData: JsonElement = when (responseJson) {
            is JsonObject -> {
                val flattened = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, elementName ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    // SerialName values are added in annotation order. JsonNames aliases are
                    // sorted by dot-segment count, so "id" (1 segment) comes before "data.id" (2
                    // segments).
                    val candidateNames = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                candidateNames.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                candidateNames.addAll(annotation.names.sortedWith { first, second ->
                                    compareValues(first.split(".").size, second.split(".").size)
                                })
                            }
                        }
                    // Without any naming annotation, the element's own name is the only candidate.
                    if (candidateNames.isEmpty()) {
                        candidateNames.add(elementName)
                    }
                    // JsonNull is set first so that every element has a key even when no candidate
                    // matches.
                    flattened[elementName] = JsonNull
                    // Later matches overwrite earlier ones, so the last candidate that JsonFlatter
                    // resolves wins. A result of dummyObject or null counts as no match.
                    for (candidate in candidateNames) {
                        val value = JsonFlatter.parse(candidate, responseJson, elementDescriptor)
                        if (value != dummyObject && value != null) {
                            flattened[elementName] = value
                        }
                    }
                }
                JsonObject(flattened)
            }
            is JsonArray -> JsonArray(responseJson.mapIndexed { index, item ->
                JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
            })
            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $responseJson",
                -1
            )
        }

        val successResponseObject: Unit
        try {
            successResponseObject = jsonWithIgnoredUnknownKeys
                .decodeFromString<Unit>(
                    extractedData.toString()
                )
        } catch (e: Throwable) {
            // A serialization error becomes a generic message with code -102 only when logging is
            // NONE. Any other throwable, and any error at other log levels, goes through
            // mapThrowable instead.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException(
                    "Oops, something went wrong. Please try again later.",
                    -102
                )
            } else {
                throw ErrorMapper.mapThrowable(e)
            }
        }

        val url = nonNullableHttpRequestBuilder.url.encodedPath
        // The type name falls back from the request class name to Unit's simple name, and then to
        // an empty string.
        val typeArg = requestBuilder.requestClassName ?: Unit::class.simpleName ?: ""

        // Only the "data" object is cached. When it is absent, an empty map is used, which encodes
        // as "{}".
        val dataMap: Map<String, JsonElement> =
            Json.encodeToJsonElement(serializer<Unit>(), successResponseObject).jsonObject["data"]?.jsonObject
                ?: emptyMap()
        val dataString = Json.encodeToString(dataMap)
        val modelVersion = serializer<Unit>().modelVersion
        // The server id is the content of data.id, or an empty string when it is missing.
        val serverId = dataMap["id"]?.jsonPrimitive?.content ?: ""
        service.updateCachedItem(
            url,
            modelVersion,
            typeArg,
            dataString,
            serverId
        )

        HttpResponse(successResponseObject, networkResponse.headers.toMap())
    }
}
