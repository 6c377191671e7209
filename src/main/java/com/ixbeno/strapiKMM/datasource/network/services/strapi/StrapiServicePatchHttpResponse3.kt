/*
 * Sends a PATCH request built from a StrapiRequestBuilder block, reshapes the JSON reply to fit
 * the serial descriptor of T, and decodes it into T. Before decoding, each descriptor element gets
 * its value through JsonFlatter, trying its serial names in turn. After a successful decode, the
 * item's "data" object is stored through updateCachedItem, keyed by request path, model version,
 * class name and id. The item is then returned with the response headers, so the cache is written
 * only for replies that decoded.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.toMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

internal suspend inline fun <reified T : Any> StrapiService.patchHttpResponseBody(
    crossinline requestBuilder: StrapiRequestBuilder.() -> Unit
): HttpResponse<T> {

    // The caller's block runs on a new builder, and its requestClassName can later replace T's
    // name as the cache class name.
    val parsedRequest = StrapiRequestBuilder().also(requestBuilder)

    val httpBuilder = buildRequest(parsedRequest, HttpMethod.Patch.value)


    val response = httpClient.patch(httpBuilder)

    // Types are compared by simple name, so any class named Unit returns here without decoding or
    // caching. The body is not read for it.
    if (T::class.simpleName == Unit::class.simpleName) {
        return HttpResponse(Unit as T, response.headers.toMap())
    }

    // The body is read as an untyped element so its shape can be rebuilt before typed decoding.
    val json = response.body<JsonElement>()

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(json.toString())
    }

    val descriptor = serializer<T>().descriptor
    val descriptorElementNames = descriptor.elementNames

    val cleanedJson = when (json) {
        is JsonObject -> {
            JsonObject(content = buildMap<String, JsonElement> {
                descriptorElementNames.forEachIndexed { index, key ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val annotations = descriptor.getElementAnnotations(index)
                    // Names come from SerialName and JsonNames; a field with SerialName "title"
                    // and JsonNames ["b", "a"] tries "title", "a", then "b", while an unannotated
                    // field tries only its property name.
                    val possibleNames = buildList {
                        annotations.forEach {
                            if (it is SerialName)
                                add(it.value)
                            else if (it is JsonNames)
                                addAll(it.names.sortedBy { name -> name }) // alternative names are tried in sorted order
                        }
                    }.ifEmpty { listOf(key) }

                    // JsonNull is set first so every descriptor key exists even when no name
                    // matches.
                    put(key, JsonNull)

                    // every matching name is tried; the last usable value wins
                    for (name in possibleNames) {
                        val element = JsonFlatter.parse(name, json, elementDescriptor)
                        // A null result or dummyObject leaves the earlier value in place.
                        if (element != dummyObject && element != null) { put(key, element) }
                    }
                }
            })
        }
        is JsonArray -> {
            // Array element i is parsed against the descriptor's element i, matched by position
            // and not by name.
            JsonArray(content = json.mapIndexed { index, jsonElement ->
                JsonFlatter.parse(
                    jsonElement,
                    descriptor.getElementDescriptor(index)
                )
            })
        }

        else -> throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $json", -1)
    }

    val item: T = try {
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(cleanedJson.toString())
    } catch (t: Throwable) {
        // A decoding failure with logging off gets a generic message and code -102; other failures
        // go through mapThrowable.
        if (t is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE)
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        else throw ErrorMapper.mapThrowable(t)
    }

    val url = httpBuilder.url.encodedPath
    // The request's own class name wins, then T's simple name, then an empty string.
    val className = parsedRequest.requestClassName ?: T::class.simpleName ?: ""


// cache code

    val attributes = (Json.encodeToJsonElement(serializer<T>(), item) as? JsonObject)?.get("data") as? JsonObject ?: mapOf()

    val serializedData = Json.encodeToString(
        attributes
    )
    val modelVersion = serializer<T>().modelVersion
    // The id is the text of the "id" entry, or empty when the entry is absent.
    val itemId = attributes["id"]?.jsonPrimitive?.content ?: ""

    updateCachedItem(url, modelVersion, className, serializedData, itemId)

    return HttpResponse(item, response.headers.toMap())
}
