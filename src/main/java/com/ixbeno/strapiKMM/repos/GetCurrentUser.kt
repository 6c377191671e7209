/*
 * Fetches the current user from the Strapi "/users/me" endpoint with caller-supplied query
 * options, reshapes the JSON reply to match the serializer descriptor, then decodes it. The
 * request is assembled on a StrapiRequestBuilder and turned into an HTTP request by the service's
 * buildRequest. The body is read as raw JSON so it can be reshaped first: objects are rebuilt key
 * by key through JsonFlatter, arrays item by item, and any other JSON is rejected. Decoding
 * failures go through ErrorMapper.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpMethod

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
public suspend fun StrapiService.getCurrentUser(
        builderBlock: StrapiQueryBuilder.() -> Unit
) {
    val requestBuilder = StrapiRequestBuilder()
    requestBuilder.endpoint("/users/me")
    requestBuilder.strapiQueryBuilder(builderBlock)
    // The endpoint and query options must be on the builder before this call, because buildRequest
    // reads them from it.
    val request = buildRequest(requestBuilder, HttpMethod.Get.value)
    // The body is read untyped so keys can be renamed or moved before decoding.
    val element = httpClient.get(request).body<JsonElement>()

    // The raw reply is logged only at the ALL level.
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }

    // Flatten the Strapi response so it matches the shape of the target descriptor
    val descriptor = serializer<Unit>().descriptor
    val flattened: JsonElement = if (element is JsonObject) {
        val result = mutableMapOf<String, JsonElement>()
        // Each descriptor element becomes one output key under its element name, whatever key it
        // was found under.
        descriptor.elementNames.forEachIndexed { index, name ->
            val elementDescriptor = descriptor.getElementDescriptor(index)
            // Candidate keys: @SerialName value and @JsonNames aliases (fewest path segments first)
            val names = mutableListOf<String>()
            descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            names.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            // Aliases are sorted by segment count, so "data.attributes.email" (3)
                            // comes after "email" (1).
                            names.addAll(annotation.names.sortedBy { it.split(".").size })
                        }
                    }
            // With no annotations, the element name itself is the only key tried.
            if (names.isEmpty()) {
                names.add(name)
            }
            // Starts as JsonNull so the key is present even when no candidate matches.
            result[name] = JsonNull
            names.forEach { key ->
                val value = JsonFlatter.parse(key, element, elementDescriptor)
                // A later matching candidate overwrites an earlier one, so the deepest matching
                // alias wins.
                if (value != dummyObject && value != null) {
                    result[name] = value
                }
            }
        }
        JsonObject(result)
    } else if (element is JsonArray) {
        // Array items are matched by position: item i uses the descriptor's element i.
        JsonArray(element.mapIndexed { index, item ->
            JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
        })
    } else {
        // Primitive or null JSON at the top level ends here with code -1.
        throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $element",
                -1
        )
    }

    try {
        // The reshaped JSON is decoded from its string form, and unknown keys are ignored.
        jsonWithIgnoredUnknownKeys.decodeFromString<Unit>(flattened.toString())
    } catch (e: Throwable) {
        // When logging is NONE, serialization errors get a generic message with code -102. Other
        // errors, and serialization errors at other log levels, go to mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
}
