/*
 * Issues a DELETE through StrapiService, decodes the reply into the requested type and then evicts
 * the matching cache entry. The caller's lambda configures a fresh StrapiRequestBuilder, which
 * buildRequest turns into a ktor request. The path, model version and request class name are
 * captured up front because deleteCachedItem needs them after the call. A non-Unit body is read as
 * generic JSON and reshaped by JsonFlatter so each property of T is looked up by its serial or
 * alternative names. It is then decoded with a Json that ignores unknown keys, and eviction runs
 * only if nothing threw before it.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * Sends a DELETE request, parses the response as [T] and removes the cached item
 * */
inline suspend fun <reified T> StrapiService.delete(
    noinline requestBuilder: StrapiRequestBuilder.() -> Unit = EmptyStrapiRequestBuilderAction
): T {
    // The default is an empty action, so a bare delete<T>() relies entirely on the builder's
    // defaults.
    val strapiRequestBuilder = StrapiRequestBuilder().apply(requestBuilder)
    val builder = buildRequest(
        strapiRequestBuilder,
        HttpMethod.Delete.value
    )
    val fullUrl = builder.url.encodedPath
    val modelVersion = strapiRequestBuilder.modelSerializer?.modelVersion
    val requestClassName = strapiRequestBuilder.requestClassName
    builder.method = HttpMethod.Delete
    // If execution throws, both decoding and cache eviction are skipped.
    val httpResponse = HttpStatement(builder, httpClient).execute()

    // Unit is matched by simple name; its body is neither read nor decoded.
    val result: T = if (T::class.simpleName == Unit::class.simpleName) {
        @Suppress("UNCHECKED_CAST")
        Unit as T
    } else {
        val element = httpResponse.body<JsonElement>()
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(element.toString())
        }
        val descriptor = serializer<T>().descriptor
        // Flatten the response so that every field of T is resolved from its serial name or alternative names
        val flattened: JsonElement = when (element) {
            is JsonObject -> {
                val map = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val names = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                names.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                // Shorter alternative names come first, so a longer name that also
                                // resolves is applied later and overwrites the earlier value.
                                names.addAll(annotation.names.sortedBy { it.length })
                            }
                        }
                    // Without annotations, the property's own serial name is the only lookup key.
                    if (names.isEmpty()) {
                        names.add(name)
                    }
                    // Seeded with JsonNull so a property missing from the response still appears
                    // in the flattened object.
                    map[name] = JsonNull
                    names.forEach { key ->
                        val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                        // dummyObject or null means the key did not resolve, so the previous value
                        // for this property is kept.
                        if (parsed != dummyObject && parsed != null) {
                            map[name] = parsed
                        }
                    }
                }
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
        try {
            val json = jsonWithIgnoredUnknownKeys
            json.decodeFromString(json.serializersModule.serializer<T>(), flattened.toString())
        } catch (e: Throwable) {
            // Serialization failures are replaced by a generic message with code -102 only when
            // logging is off; every other case goes through mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }
    }

    // For fullUrl "/api/items/7" the second argument is "7"; a trailing slash would make it an
    // empty string.
    deleteCachedItem(
        fullUrl,
        fullUrl.split("/").lastOrNull(),
        modelVersion,
        requestClassName
    )
    return result
}
