/*
 * Fetches one Strapi resource into a flow collector. When the fetch strategy is CACHE_THEN_REMOTE,
 * it first emits stored content wrapped in DataWrapper. It then requests the server, reshapes the
 * JSON to the elements of T, decodes it, stores the response's "data" object and emits the decoded
 * value. The builder lambda supplies the serializer, whose modelVersion keys the cache, plus an
 * optional class name. A missing serializer and failures in the request or decoding surface as
 * exceptions from ErrorMapper.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.caching.datasource.database.sqldelight.ContentData
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.DataWrapper
import com.ixbeno.strapikmm.util.Logger
import com.ixbeno.strapikmm.util.nullIfEmpty
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer

internal suspend inline fun <reified T> StrapiService.getOneFlow(
    requestBuilder: StrapiRequestBuilder.() -> Unit, collector: FlowCollector<T>
) {
    val requestBuilderObject = StrapiRequestBuilder().apply(requestBuilder)
    // A serializer is required before any lookup or request; without one the call throws with code
    // -1 and nothing is emitted.
    val modelVersion = requestBuilderObject.modelSerializer?.modelVersion
        ?: throw ErrorMapper.mapToAppException(
            "You must provide the responseType in the requestBuilder", -1
        )
    // An empty name counts as absent and is stored as null through nullIfEmpty.
    val requestClassName = requestBuilderObject.requestClassName ?: ""
    val requestFetchStrategy = requestBuilderObject.requestFetchStrategy

    val request = buildRequest(requestBuilderObject, HttpMethod.Get.value)
    val url = request.url.encodedPath
    // Only a numeric last path segment becomes the id, e.g. "/api/articles/42" gives 42 while
    // "/api/articles" gives null.
    val modelId = url.split("/").lastOrNull()?.toIntOrNull()

    if (requestFetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
        // The lookup depends on both an id and a class name being present. With both, it searches
        // by type, version and id; with neither, by version and URL; with only one of them, by URL
        // alone.
        val cachedData: ContentData? = when {
            (modelId != null && requestClassName.isNotEmpty()) -> this.localDataRepository.getContentDataByModelTypeAndModelVersionAndModelId(
                requestClassName, modelVersion, modelId
            )

            (modelId == null && requestClassName.isEmpty()) -> this.localDataRepository.getContentDataByModelVersionAndApiUrl(
                modelVersion, url
            )

            else -> this.localDataRepository.getContentDataByApiUrl(url)
        }
        // A missing row or empty content skips the cached emission.
        if (!cachedData?.content.isNullOrEmpty()) {
            // Cached content is emitted wrapped before the remote result arrives
            val cachedModel = Json.decodeFromString(
                requestBuilderObject.modelSerializer!!, cachedData?.content!!
            )
            // The cached value reaches collectors wrapped in DataWrapper, unlike the remote value
            // emitted later.
            collector.emit(DataWrapper(cachedModel) as T)
        }
    }

    val json: JsonElement = executeRequestWithNetworkHandling {
        httpClient.request(request).body<JsonElement>()
    }

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(json.toString())
    }

    // Flatten the response so that its keys match the element names of T
    val descriptor = serializer<T>().descriptor
    val flatJson: JsonElement = when (json) {
        is JsonObject -> {
            val flatMap = LinkedHashMap<String, JsonElement>()
            // For each element of T, the candidate keys are the SerialName value and the JsonNames
            // sorted shortest first. The property name is used only when neither annotation is
            // present.
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val names = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            names.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            names.addAll(annotation.names.sortedBy { it.length })
                        }
                    }
                if (names.isEmpty()) {
                    names.add(name)
                }
                // JsonNull keeps every element of T present even when no key matches. A later key
                // that is found overrides an earlier one, so with names "id" and "itemId" both
                // present, the value from "itemId" wins.
                flatMap[name] = JsonNull
                names.forEach { key ->
                    val value = JsonFlatter.parse(key, json, elementDescriptor)
                    // A JsonFlatter result equal to dummyObject or null leaves the previous value
                    // in place.
                    if (value != dummyObject && value != null) {
                        flatMap[name] = value
                    }
                }
            }
            JsonObject(flatMap)
        }

        is JsonArray -> JsonArray(json.mapIndexed { index, element ->
            JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
        })

        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $json", -1
        )
    }

    val remoteData: T = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(
            jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(), flatJson.toString()
        )
    } catch (e: Throwable) {
        // When logging is off, decoding errors become a generic message with code -102. All other
        // throwables go through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }

    // Only the "data" object of the response is cached
    val data: Map<String, JsonElement> =
        (Json.encodeToJsonElement(serializer<T>(), remoteData) as? JsonObject)?.get("data") as? JsonObject ?: emptyMap()
    // If T does not encode to an object holding a "data" object, "{}" is still written for this
    // URL.
    val content = Json.encodeToString<Map<String, JsonElement>>(data)
    localDataRepository.insertOrUpdateContentData(
        modelVersion, requestClassName.nullIfEmpty(), content, url, modelId
    )
    // The remote value is emitted only after the cache write, so a failing write prevents this
    // emission.
    collector.emit(remoteData)
}
