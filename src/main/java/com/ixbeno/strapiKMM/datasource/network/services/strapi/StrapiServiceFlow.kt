/*
 * Produces a cold Flow of T from a Strapi endpoint, emitting up to two values per collection:
 * first an optional cached copy, then the network result. Both paths reshape the raw JSON into an
 * object keyed by T's descriptor element names, using JsonFlatter for each candidate key, before
 * decoding with jsonWithIgnoredUnknownKeys. Under CACHE_THEN_REMOTE, the local repository is read
 * before the request and written after a successful decode. The request builder is applied once
 * and shared by the cache lookup, the network call and the cache write, so all three use the same
 * encoded path.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * T is reified because the body needs serializer<T>() and T::class at runtime.
 */
inline fun <reified T> StrapiService.getFlow(
    noinline requestBuilder: StrapiRequestBuilder.() -> Unit
): Flow<T> = flow {
    val builder = StrapiRequestBuilder().apply(requestBuilder)
    val httpRequestBuilder = buildRequest(builder, HttpMethod.Get.value)

    val encodedPath = httpRequestBuilder.url.encodedPath
    val fetchStrategy = builder.requestFetchStrategy
    // The cache key type falls back from the builder's class name to T's simple name, then to an
    // empty string. With an empty name, the lookup below matches on the API URL alone.
    val className = builder.requestClassName ?: T::class.simpleName ?: ""
    val version = serializer<T>().modelVersion
    // Only CACHE_THEN_REMOTE reads the cache. The network request below runs under every strategy,
    // even after a cached value was emitted.
    if (fetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
        val data = if (className.isNotEmpty()) {
            localDataRepository.getContentDataByModelVersionAndModelTypeAndApiUrl(
                modelVersion = version,
                modelType = className,
                apiUrl = encodedPath
            )
        } else {
            localDataRepository.getContentDataByApiUrl(apiUrl = encodedPath)
        }
        // A missing row, null content or empty content skips the cached emission and falls through
        // to the network path.
        data?.content?.let { content ->
            if (content.isNotEmpty()) {
                val raw = jsonWithIgnoredUnknownKeys.parseToJsonElement(content)
                if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                    Logger("").log(raw.toString())
                }
                val descriptor = serializer<T>().descriptor
                // Flatten the response so that each field of T is resolved by its serial name or alternative JSON names
                val flattenedResponse = when (raw) {
                    is JsonObject -> {
                        val map = LinkedHashMap<String, JsonElement>()
                        // Each field of T keeps the result of the last candidate key that
                        // resolves, because later keys overwrite map[name]. For example,
                        // JsonNames("ab", "a") is tried as "a" then "ab"; if both resolve, the
                        // "ab" value is kept.
                        descriptor.elementNames.forEachIndexed { index, name ->
                            val elementDescriptor = descriptor.getElementDescriptor(index)
                            val names = mutableListOf<String>()
                            descriptor.getElementAnnotations(index)
                                .filter { it is JsonNames || it is SerialName }
                                .forEach { annotation ->
                                    when (annotation) {
                                        is SerialName -> names.add(annotation.value)
                                        is JsonNames -> names.addAll(annotation.names.sortedBy { it.length })
                                    }
                                }
                            // A field with no name annotations is looked up by its own element
                            // name.
                            if (names.isEmpty()) {
                                names.add(name)
                            }
                            // The entry is preset to JsonNull so every field of T appears in the
                            // flattened object, even when no key resolves.
                            map[name] = JsonNull
                            names.forEach { key ->
                                val value = JsonFlatter.parse(key, raw, elementDescriptor)
                                if (value != dummyObject && value != null) {
                                    map[name] = value
                                }
                            }
                        }
                        JsonObject(map)
                    }
                    is JsonArray -> JsonArray(raw.mapIndexed { index, element ->
                        JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
                    })
                    else -> throw ErrorMapper.mapToAppException(
                        "Malformed JSON passed to parser, expected object or array but got $raw",
                        -1
                    )
                }

                val built = try {
                    jsonWithIgnoredUnknownKeys.decodeFromString(jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(), flattenedResponse.toString())
                } catch (e: Throwable) {
                    // When logging is NONE, serialization errors are replaced with a generic
                    // message and code -102. All other errors go through mapThrowable.
                    if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                        throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                    } else {
                        throw ErrorMapper.mapThrowable(e)
                    }
                }

                // The cached value reaches the collector before the network request starts.
                emit(built)
            }
        }
    }

    // If this call throws, the flow fails after any cached value has already been emitted.
    val raw: JsonElement = executeRequestWithNetworkHandling {
        this@getFlow.httpClient.request(httpRequestBuilder).body<JsonElement>()
    }

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(raw.toString())
    }
    val descriptor = serializer<T>().descriptor
    // Mirrors the cached-path flattening above; changing one without the other makes cached and
    // remote values decode differently.
    val flattenedResponse = when (raw) {
        is JsonObject -> {
            val map = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val names = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        when (annotation) {
                            is SerialName -> names.add(annotation.value)
                            is JsonNames -> names.addAll(annotation.names.sortedBy { it.length })
                        }
                    }
                if (names.isEmpty()) {
                    names.add(name)
                }
                map[name] = JsonNull
                names.forEach { key ->
                    val value = JsonFlatter.parse(key, raw, elementDescriptor)
                    if (value != dummyObject && value != null) {
                        map[name] = value
                    }
                }
            }
            JsonObject(map)
        }
        is JsonArray -> JsonArray(raw.mapIndexed { index, element ->
            JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
        })
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $raw",
            -1
        )
    }

    val built = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(), flattenedResponse.toString())
    } catch (e: Throwable) {
        throw if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        } else {
            ErrorMapper.mapThrowable(e)
        }
    }

    // The cache is written only after a successful decode, so a response that cannot be decoded is
    // never stored. The stored JSON is the raw, unflattened response, so the cached path flattens
    // it again when read.
    if (fetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
        localDataRepository.insertOrUpdateContentData(
            version,
            className,
            Json.encodeToString(raw),
            encodedPath,
            null,
        )
    }

    // The network result is always the last value emitted.
    emit(built)
}
