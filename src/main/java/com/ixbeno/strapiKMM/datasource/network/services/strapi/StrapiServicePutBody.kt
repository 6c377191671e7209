/*
 * Sends a PUT request through StrapiService and decodes the JSON reply into the caller's reified
 * type T. The stored builder lambda fills a fresh StrapiRequestBuilder, and the service turns it
 * into a Ktor request. The reply is then reshaped against T's serial descriptor with JsonFlatter
 * before decoding. After decoding, the result's data object is re-encoded and handed back to the
 * service to update the cached item for the request path, together with the model version, class
 * name and id.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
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
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class StrapiServicePutBody(
    val requestBuilder: StrapiRequestBuilder.() -> Unit,
    val service: StrapiService,
) {

    /**
     * Inline and reified so that T's class and serializer are available at runtime; the steps run
     * in a fixed order: build, send, flatten, decode, then update the cache.
     */
    suspend inline operator fun <reified T : Any> invoke(): T {
        val builder = StrapiRequestBuilder().apply {
            requestBuilder()
        }
        // Shadows the requestBuilder property: from here on the name refers to the Ktor request
        // built by the service, whose encoded URL path later keys the cache update.
        val requestBuilder = service.buildRequest(builder, HttpMethod.Put.value)
        val response = service.httpClient.put(requestBuilder)

        // A Unit result skips parsing and caching
        if (T::class.simpleName == Unit::class.simpleName) {
            return Unit as T
        }
        val jsonElement = response.body<JsonElement>()

        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(jsonElement.toString())
        }

        // Flatten the response so that it matches the structure of T's descriptor
        val descriptor = serializer<T>().descriptor
        val flattened: JsonElement = when (jsonElement) {
            is JsonObject -> {
                val map = LinkedHashMap<String, JsonElement>()
                // Every property in T's descriptor gets an entry, JsonNull by default, which is
                // replaced only by a candidate key that resolves in the response.
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                keys.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                // Shorter alternative names go first, so when several names
                                // resolve, the longest is written last and wins; for example, if
                                // both "id" and "itemId" are found, itemId's value is kept.
                                keys.addAll(annotation.names.sortedBy { it.length })
                            }
                        }
                    if (keys.isEmpty()) {
                        keys.add(name)
                    }
                    map[name] = JsonNull
                    keys.forEach { key ->
                        val parsed = JsonFlatter.parse(key, jsonElement, elementDescriptor)
                        // Null results and the dummyObject sentinel leave the previous value in
                        // place, so a missing key never overwrites an earlier match.
                        if (parsed != dummyObject && parsed != null) {
                            map[name] = parsed
                        }
                    }
                }
                JsonObject(map)
            }
            is JsonArray -> JsonArray(
                jsonElement.mapIndexed { index, element ->
                    JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
                }
            )
            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $jsonElement",
                -1
            )
        }

        val decodedLocal = try {
            jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattened.toString())
        } catch (e: Throwable) {
            // Decoding errors are replaced by a generic message with code -102 only when logging
            // is off; in every other case the original throwable goes through mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }

        val localUrl = requestBuilder.url.encodedPath
        val requestClassName = builder.requestClassName ?: T::class.simpleName ?: ""
        val json: Map<String, JsonElement> =
            (Json.encodeToJsonElement(serializer<T>(), decodedLocal) as? JsonObject)?.get("data")?.jsonObject ?: emptyMap()
        val localUpdatedResultString = Json.encodeToString(json)
        val dataModelVersion = serializer<T>().modelVersion
        val localId = json["id"]?.jsonPrimitive?.content ?: ""
        service.updateCachedItem(localUrl, dataModelVersion, requestClassName, localUpdatedResultString, localId)
        return decodedLocal
    }
}
