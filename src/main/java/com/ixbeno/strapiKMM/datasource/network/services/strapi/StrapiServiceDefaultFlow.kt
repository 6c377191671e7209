/*
 * Loads a Strapi GET endpoint inside a flow and decodes the JSON into the reified type T,
 * optionally emitting a cached copy first. emitDefault builds the request from a
 * StrapiRequestBuilder configured by the caller. Under CACHE_THEN_REMOTE it looks up stored
 * content keyed by model version, model type and encoded path, then flattens, decodes and emits
 * it. It then runs the network request, flattens the response against T's serial descriptor
 * through JsonFlatter, decodes it and, for CACHE_THEN_REMOTE, stores the raw response before
 * emitting. Decoding failures are routed through ErrorMapper.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.serializer

internal suspend inline fun <reified T> FlowCollector<T>.emitDefault(
    service: StrapiService,
    requestBuilder: (StrapiRequestBuilder) -> Unit
) {
    // apply runs the caller's lambda on a fresh builder, so the fetch strategy and class name read
    // below come from that lambda.
    val strapiRequestBuilder = StrapiRequestBuilder().apply(requestBuilder)
    val request = service.buildRequest(strapiRequestBuilder, HttpMethod.Get.value)
    // Only the encoded path is used here, and it serves as the apiUrl part of the cache key for
    // both lookup and storage.
    val requestUrl = request.url.encodedPath
    val requestFetchStrategy = strapiRequestBuilder.requestFetchStrategy
    // An explicit requestClassName wins; otherwise T's simple name is used, or an empty string
    // when the class has none.
    val className = strapiRequestBuilder.requestClassName ?: (T::class.simpleName ?: "")
    val modelVersion = serializer<T>().modelVersion
    if (requestFetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
        // An empty class name makes the lookup match on the URL alone instead of on model version,
        // type and URL.
        val cachedItem =
            if (className.isNotEmpty()) service.localDataRepository.getContentDataByModelVersionAndModelTypeAndApiUrl(
                modelVersion = modelVersion,
                modelType = className,
                apiUrl = requestUrl
            ) else service.localDataRepository.getContentDataByApiUrl(requestUrl)
        // A missing entry or empty content skips the cached emission; the network request below
        // still runs.
        if (!cachedItem?.content.isNullOrEmpty()) {
            val cachedElement =
                jsonWithIgnoredUnknownKeys.parseToJsonElement(cachedItem?.content!!)
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(cachedElement.toString())
            }
            // The descriptor supplies T's property names, their annotations and each property's
            // own descriptor, which drive the flattening.
            val tokens = serializer<T>().descriptor
            val flatJson: JsonElement = when (cachedElement) {
                is JsonObject -> {
                    val elementsNames = tokens.elementNames
                    // The rebuilt object has one key per property of T, named by the property and
                    // not by the source path.
                    buildJsonObject {
                        elementsNames.forEachIndexed { i: Int, current: String ->
                            val elementDescriptor = tokens.getElementDescriptor(i)
                            val paths = mutableListOf<String>()
                            // Candidate source paths come from SerialName and from all JsonNames
                            // alternatives, with the JsonNames alternatives sorted alphabetically.
                            tokens.getElementAnnotations(i).filter { annotation ->
                                (annotation is JsonNames || annotation is SerialName)
                            }.forEach {
                                when (it) {
                                    is SerialName -> {
                                        paths.add(it.value)
                                    }

                                    is JsonNames -> {
                                        paths.addAll(it.names.sorted())
                                    }
                                }
                            }
                            // A property with neither annotation is looked up under its own name.
                            if (paths.isEmpty()) {
                                paths.add(current)
                            }
                            // JsonNull is written first, so each property key exists even when no
                            // path resolves.
                            put(current, JsonNull)

                            // Later paths overwrite earlier ones. For JsonNames("b", "a") the
                            // order becomes [a, b], so if both resolve the value from b is kept.
                            for (path in paths) {
                                val parse =
                                    JsonFlatter.parse(path, cachedElement, elementDescriptor)
                                // dummyObject and null both count as unresolved and leave the
                                // previous value in place.
                                if (parse != dummyObject && parse != null) {
                                    put(current, parse)
                                }
                            }
                        }
                    }
                }

                is JsonArray -> JsonArray(cachedElement.mapIndexed { i, current ->
                    val elementDescriptor = tokens.getElementDescriptor(i)
                    // Array items are paired with T's descriptor elements by index, so item i is
                    // flattened with element descriptor i.
                    JsonFlatter.parse(current, elementDescriptor)
                })

                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $cachedElement",
                    -1
                )
            }
            // The cached result is decoded and emitted before the network call, so a collector can
            // receive two values.
            try {
                jsonWithIgnoredUnknownKeys.decodeFromString<T>(flatJson.toString())
            } catch (e: Throwable) {
                when (e) {
                    is SerializationException -> {
                        // If the log level is NONE, throw customize exception message
                        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                            // At log level NONE, serializer details are replaced by a generic
                            // message with code -102; other errors keep their mapped details.
                            throw ErrorMapper.mapToAppException(
                                message = "Oops, something went wrong. Please try again later.",
                                code = -102
                            )
                        } else {
                            throw ErrorMapper.mapThrowable(e)
                        }
                    }

                    else -> throw ErrorMapper.mapThrowable(e)
                }
            }.let { emit(it) }
        }
    }
    // The network call always follows, whatever the fetch strategy, unless decoding the cache has
    // already thrown.
    val element: JsonElement =
        executeRequestWithNetworkHandling { service.httpClient.request(request).body<JsonElement>() }
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }
    val tokens = serializer<T>().descriptor
    // This repeats the cache branch's flattening on the fresh response.
    val flatJson: JsonElement = when (element) {
        is JsonObject -> {
            val elementsNames = tokens.elementNames
            buildJsonObject {
                elementsNames.forEachIndexed { i: Int, current: String ->
                    val elementDescriptor = tokens.getElementDescriptor(i)
                    val paths = mutableListOf<String>()
                    tokens.getElementAnnotations(i).filter { annotation ->
                        (annotation is JsonNames || annotation is SerialName)
                    }.forEach {
                        when (it) {
                            is SerialName -> {
                                paths.add(it.value)
                            }

                            is JsonNames -> {
                                paths.addAll(it.names.sorted())
                            }
                        }
                    }
                    if (paths.isEmpty()) {
                        paths.add(current)
                    }
                    put(current, JsonNull)

                    for (path in paths) {
                        val parse = JsonFlatter.parse(path, element, elementDescriptor)
                        if (parse != dummyObject && parse != null) {
                            put(current, parse)
                        }
                    }
                }
            }
        }

        is JsonArray -> JsonArray(element.mapIndexed { i, current ->
            val elementDescriptor = tokens.getElementDescriptor(i)
            JsonFlatter.parse(current, elementDescriptor)
        })

        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $element",
            -1
        )
    }
    try {
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(flatJson.toString())
    } catch (e: Throwable) {
        when (e) {
            is SerializationException -> {
                // If the log level is NONE, throw customize exception message
                if (NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    throw ErrorMapper.mapToAppException(
                        message = "Oops, something went wrong. Please try again later.",
                        code = -102
                    )
                } else {
                    throw ErrorMapper.mapThrowable(e)
                }
            }

            else -> throw ErrorMapper.mapThrowable(e)
        }
    }.let {
        // Only CACHE_THEN_REMOTE writes to the cache. The stored content is the raw unflattened
        // response, which is why the cached content is flattened again when read.
        if (requestFetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
            service.localDataRepository.insertOrUpdateContentData(
                modelVersion = modelVersion,
                modelType = className,
                content = Json.encodeToString<JsonElement>(element),
                apiUrl = requestUrl,
                null
            )
        }
        // The emit happens after the cache write, so the next collection can already find this
        // response.
        emit(it)
    }
}
