/*
 * Turns a Strapi GET request, described by a builder lambda, into one or two HttpResponse
 * emissions on a FlowCollector. Under the CACHE_THEN_REMOTE fetch strategy, content stored in the
 * local repository for the endpoint is parsed and emitted first with empty headers, and the
 * request is then sent over the network. Both paths reshape the raw JSON into one entry per field
 * of T's serial descriptor using JsonFlatter, then decode it with a lenient Json instance. Under
 * CACHE_THEN_REMOTE, the raw remote JSON is written back to the repository, keyed by model
 * version, model type and URL path, before the remote result is emitted with its headers.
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
import io.ktor.util.toMap
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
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
 * Helper class for StrapiService that emits the cached and the remote
 * responses of a Strapi GET request into a FlowCollector.
 * 
 * @property service The StrapiService instance
 * @property requestBuilder The Strapi request builder
 */
private class StrapiServiceFlowCollector(
    private val requestBuilder: StrapiRequestBuilder.() -> Unit,
    private val service: StrapiService) {

        /**
         * The function is inline and reified so that serializer<T>(), T::class and
         * decodeFromString<T> can see the concrete model type. The opt-in covers the experimental
         * descriptor and JsonNames APIs used below.
         */
        @OptIn(ExperimentalSerializationApi::class)
        suspend inline fun <reified T : Any> FlowCollector<HttpResponse<T>>.collect() {

            // The lambda is applied to a fresh StrapiRequestBuilder, so each collection starts
            // from a clean state. The same request object supplies the HTTP builder, the fetch
            // strategy and the class name.
            val request = StrapiRequestBuilder().apply(requestBuilder)
            val builder = service.buildRequest(request, HttpMethod.Get.value)
            // The encoded path of the URL is the repository key, for both the lookup and the later
            // store.
            val endPoint = builder.url.encodedPath
            val fetchStrategy = request.requestFetchStrategy
            // An explicit requestClassName takes precedence. Otherwise T's simple name is used,
            // which is null for anonymous types and then becomes an empty string. An empty model
            // type selects the URL-only lookup.
            val modelType = request.requestClassName ?: T::class.simpleName.orEmpty()
            
            val modelVersion = serializer<T>().modelVersion

            if (fetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
                val data = if (modelType.isNotEmpty()) {
                    // The model version and type take part in the lookup, so a row stored for
                    // another version of the model is not returned here.
                    service.localDataRepository.getContentDataByModelVersionAndModelTypeAndApiUrl(modelVersion, modelType, endPoint.toString())
                } else {
                    service.localDataRepository.getContentDataByApiUrl(endPoint.toString())
                }

                // Only a row with non-empty content produces a cache emission. A missing or empty
                // row falls straight through to the network request.
                if (!data?.content.isNullOrEmpty()) {
                    val element = jsonWithIgnoredUnknownKeys.parseToJsonElement(data?.content!!).also { element ->
                        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                            Logger("").log(element.toString())
                        }
                    }

                    // Get serial names and JsonNames for later use in flattened JSON
                    val descriptor = serializer<T>().descriptor
                    val flattenedJson = when (element) {
                        is JsonObject -> {
                            val result = mutableMapOf<String, JsonElement>()
                            // Builds exactly one entry per element of T's descriptor, keyed by the
                            // descriptor's element name, so the decoder matches the keys directly.
                            for ((elementIndex, elementName) in descriptor.elementNames.withIndex()) {
                                val elementDescriptor = descriptor.getElementDescriptor(elementIndex)
                                val serialNames = mutableListOf<String>()
                                // Candidate source keys are the SerialName value and the JsonNames
                                // names, sorted with DotCountComparator. If neither annotation is
                                // present, the element name itself is the only candidate.
                                descriptor.getElementAnnotations(elementIndex).filter { annotation ->
                                    annotation is JsonNames || annotation is SerialName
                                }.forEach { annotation ->
                                    when (annotation) {
                                        is SerialName  -> serialNames.add(annotation.value)
                                        is JsonNames -> serialNames.addAll(annotation.names.sortedWith(DotCountComparator()))
                                    }
                                }
                                if(serialNames.isEmpty()){
                                    serialNames.add(elementName)
                                }
                                // JsonNull is set first, so every descriptor field appears as a
                                // key even when no candidate name resolves.
                                result[elementName] = JsonNull //Default Value
                                serialNames.forEach { name ->
                                    val parsed = JsonFlatter.parse(name, element, elementDescriptor)
                                    // A result equal to dummyObject or null counts as not found.
                                    // return@forEach ends only the current lambda call, so the
                                    // remaining names are still parsed, and a later match replaces
                                    // the stored value.
                                    if (parsed != dummyObject && parsed != null) {
                                        result[elementName] = parsed
                                        return@forEach
                                    }

                                }
                            }
                            JsonObject(result)
                        }
                        is JsonArray -> JsonArray(
                            element.mapIndexed { i, item ->
                                val elementDescriptor = descriptor.getElementDescriptor(i)
                                // Each array item is paired with the descriptor element at the
                                // same index; for example, item 0 is parsed with element 0's
                                // descriptor.
                                JsonFlatter.parse(item, elementDescriptor)
                            }
                        )
                        else -> throw ErrorMapper.mapToAppException(
                            message = "Malformed JSON passed to parser, expected object or array but got $element",
                            code = -1
                        )
                    }
                    // The decoder reads the flattened object, not the stored content string.
                    val data = try {
                        jsonWithIgnoredUnknownKeys.let { jsonWithIgnoredUnknownKeys ->
                            jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattenedJson.toString())
                        }
                    } catch (e: Throwable) {
                        // When logging is NONE, a SerializationException is replaced by a generic
                        // message with code -102. Every other case goes through mapThrowable,
                        // which keeps the original error.
                        throw if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                            ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", code = -102)
                        } else {
                            ErrorMapper.mapThrowable(e)
                        }
                    }
                    // The cached emission has no HTTP response behind it, so its headers are
                    // empty.
                    emit(HttpResponse(data = data, headers = emptyMap()))
                }
            }

            // The network call runs even after a cache emission. A failure in the cache path
            // above, however, throws before the call is reached.
            val response = executeRequestWithNetworkHandling {
                service.httpClient.request(builder)
            }

            // The body is read as a JsonElement. A null body makes the non-null cast throw.
            val element = (response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement).also { element ->
                if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                    Logger("").log(element.toString())
                }
            }

            // Get serial names and JsonNames for later use in flattened JSON
            val descriptor = serializer<T>().descriptor
            // The same flattening as the cache path, applied to the remote body.
            val flattenedJson = when (element) {
                is JsonObject -> {
                    val result = mutableMapOf<String, JsonElement>()
                    for ((elementIndex, elementName) in descriptor.elementNames.withIndex()) {
                        val elementDescriptor = descriptor.getElementDescriptor(elementIndex)
                        val serialNames = mutableListOf<String>()
                        descriptor.getElementAnnotations(elementIndex).filter { annotation ->
                            annotation is JsonNames || annotation is SerialName
                        }.forEach { annotation ->
                            when (annotation) {
                                is SerialName -> serialNames.add(annotation.value)
                                is JsonNames -> serialNames.addAll(annotation.names.sortedWith(DotCountComparator()))
                            }
                        }
                        if(serialNames.isEmpty()){
                            serialNames.add(elementName)
                        }
                        result[elementName] = JsonNull //Default Value
                        serialNames.forEach { serialName ->
                            when (val parsed = JsonFlatter.parse(serialName, element, elementDescriptor)) {
                                // A dummyObject result leaves the JsonNull default or an earlier
                                // match in place.
                                dummyObject -> {

                                }
                                // A null result is likewise ignored.
                                null -> {

                                }
                                else -> {
                                    result[elementName] = parsed
                                    return@forEach
                                }
                            }
                        }

                    }
                    JsonObject(result)
                }
                is JsonArray -> JsonArray(
                    element.mapIndexed { i, item ->
                        val elementDescriptor = descriptor.getElementDescriptor(i)
                        JsonFlatter.parse(item, elementDescriptor)
                    }
                )
                else -> throw ErrorMapper.mapToAppException(
                    message = "Malformed JSON passed to parser, expected object or array but got $element",
                    code = -1
                )
            }

            val data = try {
                jsonWithIgnoredUnknownKeys.let { jsonWithIgnoredUnknownKeys ->
                    jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattenedJson.toString())
                }
            } catch (e: Throwable) {
                // The same error mapping as the cache path: a generic -102 error only when logging
                // is NONE.
                throw if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", code = -102)
                } else {
                    ErrorMapper.mapThrowable(e)
                }
            }

            // This point is reached only after a successful decode, so a body that failed to
            // decode is never stored.
            if (fetchStrategy == FetchStrategy.CACHE_THEN_REMOTE) {
                // The raw remote element is stored, not the flattened one. A later cache read
                // therefore flattens it again with the descriptor current at that time.
                service.localDataRepository.insertOrUpdateContentData(
                    modelVersion = modelVersion,
                    modelType = modelType,
                    content = Json.encodeToString(element),
                    apiUrl = endPoint.toString(),
                    modelId = null
                )
            }

            // The final emission carries the HTTP response headers converted to a map.
            emit(HttpResponse(data = data, headers = response.headers.toMap()))
        }
    }
