/*
 * Fetches one Strapi entry and emits it to a flow collector, first from the local cache when the
 * strategy allows it. The invoke operator builds the request from the stored builder lambda and
 * takes the API path and a trailing numeric id from the URL. The network body is then rebuilt key
 * by key against the serial descriptor of T and decoded into T. The "data" object of the result is
 * written back to the local repository, and the remote result is emitted last, so a collector may
 * receive a cached value and then a remote one.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.caching.datasource.database.sqldelight.ContentData
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.DataWrapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger
import com.ixbeno.strapikmm.util.nullIfEmpty

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse as KtorHttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.toMap

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * Holds the builder lambda and the service so that the inline reified invoke can reach them, which
 * is why both are marked PublishedApi.
 */
class StrapiServiceGetOneHttpResponse(
    @PublishedApi internal val requestBuilder: StrapiRequestBuilder.() -> Unit,
    @PublishedApi internal val service: StrapiService,
) {
    suspend inline operator fun <reified T : Any> invoke(
        collector: FlowCollector<HttpResponse<T>>,
    ) {
        // A fresh builder is configured on every call, and this local shadows the stored lambda
        // for the rest of the method.
        val requestBuilder = StrapiRequestBuilder().apply(requestBuilder)

        // check if the response type is provided
        val modelSerializer =
            requestBuilder.modelSerializer
                ?: throw Throwable("You must provide the responseType in the requestBuilder")

        val modelVersion = modelSerializer.modelVersion
        // An empty string stands for "no class name" and decides which cache lookup runs below.
        val modelType = requestBuilder.requestClassName ?: ""

        val strategy = requestBuilder.requestFetchStrategy

        val httpRequestBuilder = service.buildRequest(requestBuilder, HttpMethod.Get.value)

        val apiUrl = httpRequestBuilder.url.encodedPath

        // Takes the id from the last path segment: "/api/articles/12" gives 12, while
        // "/api/articles" gives null because "articles" is not an integer.
        val id = apiUrl.split("/").lastOrNull()?.toIntOrNull()

        // With an id and a type, the lookup is by type, version and id. With neither, it is by
        // version and URL. With only one of the two, it falls back to the URL alone.
        if (strategy == FetchStrategy.CACHE_THEN_REMOTE) {
            val contentData: ContentData? =
                if (id != null && modelType.isNotEmpty()) {
                    service.localDataRepository.getContentDataByModelTypeAndModelVersionAndModelId(modelType, modelVersion, id)
                } else if (id == null && modelType.isEmpty()) {
                    service.localDataRepository.getContentDataByModelVersionAndApiUrl(modelVersion, apiUrl)
                } else {
                    service.localDataRepository.getContentDataByApiUrl(apiUrl)
                }

            // Only non-empty cached content is emitted; the request below still runs either way.
            if (!contentData?.content.isNullOrEmpty()) {
                collector.emit(
                    HttpResponse(
                        data =
                            DataWrapper(
                                Json.decodeFromString(
                                    deserializer = modelSerializer,
                                    string = contentData?.content!!,
                                ),
                            ) as T,
                        headers = emptyMap(),
                    ),
                )
            }
        }

        val response: KtorHttpResponse =
            executeRequestWithNetworkHandling {
                service.getOneHttpResponse(httpRequestBuilder)
            }

        val body: JsonElement = response.body()

        val parser = JsonFlatter

        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            // The raw body is logged only at the most verbose level.
            Logger(tag = "").log(body.toString())
        }

        // map every model property to the value found under its serial name or one of its alternative names
        val descriptor = serializer<T>().descriptor
        val cleanJsonObj: JsonElement =
            if (body is JsonObject) {
                val content = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, elementName ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    // Serial names come first, then alternative names from shortest to longest.
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                keys.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                // Because later keys overwrite earlier matches, the longest
                                // alternative name that parses wins.
                                keys.addAll(annotation.names.sortedBy { it.length })
                            }
                        }
                    // With no annotations, the property name itself is the only key looked up.
                    if (keys.isEmpty()) {
                        keys.add(elementName)
                    }
                    // Properties that no key matches stay as explicit JsonNull.
                    content[elementName] = JsonNull
                    keys.forEach { key ->
                        val parsed = parser.parse(key, body, elementDescriptor)
                        // A parse result equal to dummyObject or null leaves the previous value in
                        // place.
                        if (parsed != dummyObject && parsed != null) {
                            content[elementName] = parsed
                        }
                    }
                }
                JsonObject(content)
            } else if (body is JsonArray) {
                // Each array element is parsed with the descriptor element at the same index.
                JsonArray(
                    body.mapIndexed { index, element ->
                        parser.parse(element, descriptor.getElementDescriptor(index))
                    },
                )
            } else {
                // Bodies that are neither objects nor arrays become an app exception with code -1.
                throw ErrorMapper.mapToAppException(
                    message = "Malformed JSON passed to parser, expected object or array but got $body",
                    code = -1,
                )
            }
        val cleanData =
            try {
                jsonWithIgnoredUnknownKeys.decodeFromString<T>(
                    cleanJsonObj.toString(),
                )
            } catch (e: Throwable) {
                if (e is SerializationException) {
                    // When logging is off, serialization failures are replaced by a generic
                    // message with code -102, and every other error goes through mapThrowable.
                    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                        throw ErrorMapper.mapToAppException(
                            message = "Oops, something went wrong. Please try again later.",
                            code = -102,
                        )
                    }
                }
                throw ErrorMapper.mapThrowable(e)
            }

        // create new content data object
        val dataJsonObject =
            (Json.encodeToJsonElement(
                serializer<T>(),
                cleanData,
            ) as? JsonObject)?.get("data") as? JsonObject
                ?: emptyMap<String, JsonElement>()
        // The encoded result's "data" object is kept, or an empty map when it is missing or not an
        // object, so "{}" is what gets cached in that case.
        val contentJson =
            Json.encodeToString(
                MapSerializer(
                    String.serializer(),
                    JsonElement.serializer(),
                ),
                dataJsonObject,
            )
        // An empty model type is stored as null, and the id may be null when the path did not end
        // in a number.
        service.localDataRepository.insertOrUpdateContentData(
            modelVersion = modelVersion,
            modelType = modelType.nullIfEmpty(),
            content = contentJson,
            apiUrl = apiUrl,
            modelId = id,
        )

        // The remote result carries the response headers, unlike the cached emission, which has
        // none.
        collector.emit(
            HttpResponse(
                data = cleanData,
                headers = response.headers.toMap(),
            ),
        )
    }
}
