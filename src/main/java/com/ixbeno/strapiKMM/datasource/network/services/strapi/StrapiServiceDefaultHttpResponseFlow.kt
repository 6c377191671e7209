/*
 * Exposes a Strapi GET request as a Flow of HttpResponse and turns the JSON it returns into typed
 * models. getDefaultHttpResponse builds the Ktor request, may first emit a cached copy, then
 * fetches from the network. Cached and remote bodies both go through parseBody, which flattens the
 * JSON against the target type's serial descriptor using flatten and JsonFlatter, then decodes it
 * with decode. With CACHE_THEN_REMOTE, the raw remote JSON is stored by model version, class name
 * and encoded path, so the flow can emit twice: the cached value, then the fresh one.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.reflect.typeInfo
import io.ktor.util.toMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.serializer

@PublishedApi
internal fun flatten(element: JsonElement, serialDescriptor: SerialDescriptor): JsonElement {
    when (element) {
        is JsonObject -> {
            // use flat json crawler to flatten
            return buildJsonObject {
                // Each property of the target descriptor becomes a key under its declared name, so
                // decode finds the names the serializer expects, whatever paths were used to
                // locate the values.
                serialDescriptor.elementNames.forEachIndexed { index, name ->
                    val newDescriptor = serialDescriptor.getElementDescriptor(index)

                    val jsonNames = mutableListOf<String>()

                    // Candidate paths are collected in annotation order: JsonNames aliases
                    // shortest first, and the SerialName value.
                    serialDescriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            when (annotation) {
                                is JsonNames -> {
                                    jsonNames.addAll(annotation.names.sortedBy { it.length })
                                }

                                is SerialName -> {
                                    jsonNames.add(annotation.value)
                                }
                            }
                        }

                    // With no annotation, the property name itself is the path looked up.
                    if (jsonNames.isEmpty()) {
                        jsonNames.add(name)
                    }

                    // Seeding JsonNull makes every property key present even when no path matches.
                    put(name, JsonNull)
                    // Candidates are tried in order and each hit overwrites the previous one, so
                    // the last matching name wins; null or dummyObject results leave the earlier
                    // value in place.
                    jsonNames.forEach { jsonName ->
                        val parsed = JsonFlatter.parse(jsonName, element, newDescriptor)

                        if (parsed != dummyObject && parsed != null) {
                            put(name, parsed)
                        }
                    }
                }
            }
        }

        is JsonArray -> {
            return buildJsonArray {
                // Element i is parsed with the descriptor of element i.
                element.forEachIndexed { index, jsonElement ->
                    // parse each child with the descriptor of its position
                    add(
                        JsonFlatter.parse(
                            jsonElement,
                            serialDescriptor.getElementDescriptor(index),
                        )
                    )
                }
            }
        }

        else -> {
            // A primitive or null at this level is rejected with code -1.
            throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $element",
                -1
            )
        }
    }
}

@PublishedApi
internal inline fun <reified T> decode(flatted: JsonElement): T {
    return try {
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(flatted.toString())
    } catch (throwable: Throwable) {
        // Serialization failures are reported with a generic message and code -102 only when
        // logging is NONE; otherwise mapThrowable receives the original throwable.
        if (throwable is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        } else {
            throw ErrorMapper.mapThrowable(throwable)
        }
    }
}

@PublishedApi
internal inline fun <reified T> parseBody(js: JsonElement): T {
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL)
        Logger("").log(js.toString())

    // The descriptor of T drives which keys flatten produces.
    val serialDescriptor = serializer<T>().descriptor
    return decode<T>(flatten(js, serialDescriptor))
}

internal inline fun <reified T : Any> StrapiService.getDefaultHttpResponse(
    crossinline requestBuilder: StrapiRequestBuilder.() -> Unit
): Flow<HttpResponse<T>> = flow {
    val strapiRequestBuilder = StrapiRequestBuilder().apply(requestBuilder)
    val requestBuilderKtor = buildRequest(strapiRequestBuilder, HttpMethod.Get.value)
    val path = requestBuilderKtor.url.encodedPath
    val requestFetchStrategy = strapiRequestBuilder.requestFetchStrategy
    // An explicit requestClassName wins; otherwise T's simple name is used, or an empty string
    // when T has none.
    val requestClassName = strapiRequestBuilder.requestClassName ?: (T::class.simpleName ?: "")
    val modelVersion = serializer<T>().modelVersion

    // Handle CACHE_THEN_REMOTE strategy
    if (requestFetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
        // An empty class name falls back to a lookup by URL alone, ignoring model version.
        val contentData = if (requestClassName.isNotEmpty()) {
            localDataRepository.getContentDataByModelVersionAndModelTypeAndApiUrl(
                modelVersion,
                requestClassName,
                path
            )
        } else {
            localDataRepository.getContentDataByApiUrl(path)
        }

        // Cached data is emitted only if its content is non-empty; a parse failure here throws
        // before any network request is made.
        if (!contentData?.content.isNullOrEmpty()) {
            emit(
                HttpResponse(
                    parseBody<T>(
                        jsonWithIgnoredUnknownKeys.parseToJsonElement(
                            contentData?.content!!
                        )
                    ), mapOf()
                )
            )
        }
    }

    val response = executeRequestWithNetworkHandling {
        httpClient.request(requestBuilderKtor)
    }

    // The body is read as a raw JsonElement so the same tree can be parsed and also cached
    // unchanged.
    val bodyJson = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement

    val body = parseBody<T>(bodyJson)

    // The cache is written only after parseBody succeeds, so a response that fails to decode is
    // never stored.
    if (requestFetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
        val contentString = Json.encodeToString(bodyJson)

        localDataRepository.insertOrUpdateContentData(
            modelVersion,
            requestClassName,
            contentString,
            path,
            null
        )
    }

    // Remote emissions carry the response headers, while the cached emission above carries an
    // empty map.
    emit(HttpResponse(body, response.headers.toMap()))
}
