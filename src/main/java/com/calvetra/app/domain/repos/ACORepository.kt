/*
 * Loads ACO content and per-id video details from a Strapi backend, and both loads go through one
 * generic fetch. That fetch sends a GET with the org query and reads the body as a raw
 * JsonElement. It then rebuilds an object keyed by the target serializer's element names, pulling
 * each value through JsonFlatter from one or more candidate keys. The result is decoded with a
 * Json instance that ignores unknown keys. getAcoVideoDetails turns any failure into null, while
 * getAco lets the mapped exceptions propagate.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.models.aco.ACOResponse
import com.calvetra.app.domain.models.aco.ACOVideoDetails
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.executeRequestWithNetworkHandling
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

class ACORepository(
    private val strapiService: StrapiService,
    val appEnvironment: AppEnvironment,
) {
    suspend fun getAco(): ACOResponse {
        return fetch("/ACO", ACOResponse.serializer())
    }

    /**
     * Network, mapping and decoding failures all end up as null here, so callers cannot tell a
     * missing video from an error.
     */
    suspend fun getAcoVideoDetails(id: Int): ACOVideoDetails? {
        return runCatching {
            fetch("/Video/$id", ACOVideoDetails.serializer())
        }.getOrNull()
    }

    // GETs the endpoint for the current org, flattens the Strapi JSON to the model's fields and decodes it.
    @OptIn(ExperimentalSerializationApi::class)
    private suspend fun <T> fetch(endpoint: String, deserializer: KSerializer<T>): T {
        return executeRequestWithNetworkHandling {
            val requestBuilder = StrapiRequestBuilder()
            requestBuilder.endpoint(endpoint)
            requestBuilder.query("org", appEnvironment.org)
            val httpRequestBuilder = strapiService.buildRequest(requestBuilder, HttpMethod.Get.value)
            val httpClient = strapiService.httpClient
            httpRequestBuilder.method = HttpMethod.Get
            val response = HttpStatement(httpRequestBuilder, httpClient).execute()
            // The body is read untyped so that it can be reshaped before typed decoding.
            val element = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement

            // The raw payload is logged only at the ALL level.
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(element.toString())
            }

            val descriptor = deserializer.descriptor
            val flattened: JsonElement = when (element) {
                is JsonObject -> {
                    val map = LinkedHashMap<String, JsonElement>()
                    // Candidate keys for each property are the SerialName value first, then the
                    // JsonNames entries sorted by dot count. Later hits overwrite earlier ones, so
                    // the deepest path that resolves wins. For example, with names "title" and
                    // "attributes.title", "attributes.title" is tried last and replaces "title" if
                    // it is found.
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        val keys = mutableListOf<String>()
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> keys.add(annotation.value)
                                    is JsonNames -> keys.addAll(annotation.names.sortedBy { it.split(".").size })
                                }
                            }
                        // Without SerialName or JsonNames, the property's own name is the lookup
                        // key.
                        if (keys.isEmpty()) {
                            keys.add(name)
                        }
                        // Every property gets an entry, defaulting to JsonNull. A field that no
                        // key resolves is therefore decoded from an explicit null.
                        map[name] = JsonNull
                        for (key in keys) {
                            val value = JsonFlatter.parse(key, element, elementDescriptor)
                            // Both dummyObject and null mean the key did not resolve, so the
                            // previous value stays.
                            if (value != dummyObject && value != null) {
                                map[name] = value
                            }
                        }
                    }
                    // LinkedHashMap keeps the descriptor's property order in the rebuilt object.
                    JsonObject(map)
                }
                is JsonArray -> JsonArray(
                    element.mapIndexed { index, item ->
                        JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                    }
                )
                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $element",
                    -1
                )
            }

            // The flattened element is serialized back to a string and decoded by the shared
            // lenient Json instance.
            try {
                jsonWithIgnoredUnknownKeys.decodeFromString(deserializer, flattened.toString())
            } catch (e: Throwable) {
                // When logging is off, serialization failures surface only as a generic user
                // message with code -102. In every other case ErrorMapper.mapThrowable maps the
                // original throwable.
                if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                }
                throw ErrorMapper.mapThrowable(e)
            }
        }
    }
}
