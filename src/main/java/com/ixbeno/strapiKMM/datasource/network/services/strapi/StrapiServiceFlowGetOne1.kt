/*
 * Fetches one item for a flow with a GET request, optionally emitting a cached copy first. A
 * builder lambda configures a fresh StrapiRequestBuilder, and the service turns it into a request.
 * Under CACHE_THEN_REMOTE, stored content is decoded and emitted before the network call. The
 * network call then always runs. Its JSON is reshaped to match T's serial descriptor and decoded,
 * its "data" object is written to the local repository, and only then is the remote value emitted,
 * so a collector can receive two values.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.DataWrapper
import com.ixbeno.strapikmm.util.nullIfEmpty
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Holds only the caller's builder lambda and the service, so each invoke builds its request from
 * scratch.
 */
internal class StrapiServiceFlowGetOne1(
    val requestBuilder: StrapiRequestBuilder.() -> Unit,
    val service: StrapiService
) {

    /**
     * T must be reified because serializer<T>() and decodeFromString<T> need the concrete type at
     * the call site.
     */
    suspend inline fun <reified T> invoke(
        collector: FlowCollector<T>
    ) {
        // The caller's lambda runs on a new builder, so no settings carry over between
        // invocations.
        val strapiRequestBuilder = StrapiRequestBuilder().apply {
            requestBuilder.invoke(this)
        }

        val modelSerializer = strapiRequestBuilder.modelSerializer

        // Without a response serializer, the call fails before any cache lookup or network access.
        if (modelSerializer == null) {
            throw ErrorMapper.mapToAppException(
                "You must provide the responseType in the requestBuilder",
                -1
            )
        }

        val modelVersion = modelSerializer.modelVersion
        val requestClassName = strapiRequestBuilder.requestClassName ?: ""
        val requestFetchStrategy = strapiRequestBuilder.requestFetchStrategy

        val request = service.buildRequest(strapiRequestBuilder, HttpMethod.Get.value)
        val apiUrl = request.url.encodedPath
        // The last path segment is read as an id: "/api/articles/42" gives 42, while
        // "/api/articles" or a trailing slash gives null.
        val modelId = apiUrl.split("/").lastOrNull()?.toIntOrNull()

        if (requestFetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
            val localDataRepository = service.localDataRepository
            // Picks the lookup from the two keys. With both id and class name, it looks up by
            // type, version and id. With neither, it looks up by version and URL. With only one of
            // them, it uses the URL alone.
            val localResponse = when {
                modelId != null && requestClassName.isNotEmpty() -> {
                    localDataRepository.getContentDataByModelTypeAndModelVersionAndModelId(
                        requestClassName,
                        modelVersion,
                        modelId
                    )
                }

                modelId == null && requestClassName.isEmpty() -> {
                    localDataRepository.getContentDataByModelVersionAndApiUrl(
                        modelVersion,
                        apiUrl
                    )
                }

                else -> {
                    localDataRepository.getContentDataByApiUrl(apiUrl)
                }
            }?.content

            // Missing or empty cached content emits nothing, and the network request still
            // follows.
            if (!localResponse.isNullOrEmpty()) {
                val localRawResponse = Json.decodeFromString(
                    modelSerializer as DeserializationStrategy<T>,
                    localResponse
                )

                collector.emit(DataWrapper(data = localRawResponse) as T)
            }
        }

        val jsonElement = executeRequestWithNetworkHandling {
            service.httpClient.request(request).body<JsonElement>()
        }

        // The raw response body is logged only at the ALL level.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(jsonElement.toString())
        }

        // Flatten the response into the shape described by T's serial descriptor
        val descriptor = serializer<T>().descriptor
        val flattenedElement: JsonElement = when (jsonElement) {
            is JsonObject -> {
                // A LinkedHashMap keeps the output keys in descriptor order.
                val flattened = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, elementName ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    // The candidate source keys are the SerialName value and the JsonNames names
                    // sorted alphabetically. The property name is used only when neither
                    // annotation is present.
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                keys.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                keys.addAll(annotation.names.sortedWith { first, second -> first.compareTo(second) })
                            }
                        }
                    if (keys.isEmpty()) {
                        keys.add(elementName)
                    }
                    // Each element starts as JsonNull so every descriptor field exists. Keys are
                    // tried in order and each usable result overwrites the last. With keys ["a",
                    // "b"] both resolving, the value from "b" is kept.
                    flattened[elementName] = JsonNull
                    keys.forEach { key ->
                        val parsed = JsonFlatter.parse(key, jsonElement, elementDescriptor)
                        // Results equal to dummyObject or null leave the previous value in place.
                        if (parsed != dummyObject && parsed != null) {
                            flattened[elementName] = parsed
                        }
                    }
                }
                JsonObject(flattened)
            }

            is JsonArray -> {
                JsonArray(jsonElement.mapIndexed { index, item ->
                    JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                })
            }

            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $jsonElement",
                -1
            )
        }

        val rawResponse: T = try {
            jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattenedElement.toString())
        } catch (e: Throwable) {
            // When logging is NONE, a decoding failure becomes a generic message with code -102.
            // Every other throwable goes through mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException(
                    "Oops, something went wrong. Please try again later.",
                    -102
                )
            }
            throw ErrorMapper.mapThrowable(e)
        }

        // Only the "data" object is cached. A response without it, or an array, is stored as an
        // empty object.
        val restContentDataEntityData = (Json.encodeToJsonElement(serializer<T>(), rawResponse)
            as? JsonObject)?.get("data") as? JsonObject ?: emptyMap()

        val data = Json.encodeToString(restContentDataEntityData)

        // Storing happens before the emit, so the cache already holds this response when the
        // collector sees it.
        service.localDataRepository.insertOrUpdateContentData(
            modelVersion,
            requestClassName.nullIfEmpty(),
            data,
            apiUrl,
            modelId
        )


        // The remote value is always emitted last, after any cached emission.
        collector.emit(rawResponse)
    }

}
