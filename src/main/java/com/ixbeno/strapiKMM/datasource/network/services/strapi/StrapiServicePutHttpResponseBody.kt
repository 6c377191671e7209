/*
 * Two extension functions send a PUT through StrapiService and return the decoded body together
 * with the response headers as an HttpResponse. The first builds the request from a
 * StrapiRequestBuilder block and runs it. For Unit it returns without reading the body. Otherwise
 * it reshapes the JSON to match T's serial descriptor using JsonFlatter, decodes it, and stores
 * the "data" object with updateCachedItem. The second sets the endpoint and a JSON content type,
 * then runs the caller's Ktor block.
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
import io.ktor.client.statement.HttpStatement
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
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * T must be Unit or have a serializer, because serializer<T>() is resolved in the non-Unit branch.
 */
suspend inline fun <reified T : Any> StrapiService.putHttpResponse(
        noinline requestBuilder: StrapiRequestBuilder.() -> Unit,
): HttpResponse<T> {
    val request = StrapiRequestBuilder().apply(requestBuilder)
    val kRequest = buildRequest(request, HttpMethod.Put.value)

    val client = httpClient
    // The method is also set on the Ktor builder itself, so the statement runs as a PUT whatever
    // buildRequest assigned.
    kRequest.method = HttpMethod.Put
    val response = HttpStatement(kRequest, client).execute()

    // Types are compared by simple name only, so any class named Unit takes this branch. The body
    // is read as JSON only in the other branch.
    if (T::class.simpleName == Unit::class.simpleName) {
        @Suppress("UNCHECKED_CAST")
        return HttpResponse(
                Unit as T,
                response.headers.toMap(),
        )
    } else {
        // The whole body is read as a JsonElement, so a body that is not JSON fails here, before
        // any reshaping.
        val parsedJson: JsonElement = response.body()

        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(parsedJson.toString())
        }

        // Reshape the raw JSON to the layout described by T's serial descriptor
        val descriptor = serializer<T>().descriptor
        val flattenedJson: JsonElement = when (parsedJson) {
            is JsonObject -> {
                val content = LinkedHashMap<String, JsonElement>()
                // Each property of T gets its candidate JSON keys from SerialName, then JsonNames
                // (shortest first), or its own name if there are none. For example,
                // JsonNames("attrs", "attributes") gives the keys ["attrs", "attributes"].
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> keys.add(annotation.value)
                                    is JsonNames -> keys.addAll(annotation.names.sortedBy { it.length })
                                }
                            }
                    if (keys.isEmpty()) {
                        keys.add(name)
                    }
                    // The property key is always present and starts as JsonNull. Keys are tried in
                    // order, and each later match overwrites the earlier one, so the last matching
                    // candidate wins.
                    content[name] = JsonNull
                    keys.forEach { key ->
                        val value = JsonFlatter.parse(key, parsedJson, elementDescriptor)
                        // dummyObject and null both mean the key produced nothing, so the previous
                        // value is kept.
                        if (value != dummyObject && value != null) {
                            content[name] = value
                        }
                    }
                }
                JsonObject(content)
            }
            is JsonArray -> JsonArray(
                    parsedJson.mapIndexed { index, item ->
                        JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                    }
            )
            else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $parsedJson",
                    -1,
            )
        }

        // Decoding uses jsonWithIgnoredUnknownKeys, so keys left over from the reshaping step do
        // not cause an error.
        val responseBody = try {
            jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattenedJson.toString())
        } catch (e: Throwable) {
            // When logging is off, serialization failures become a generic message with code -102.
            // All other failures go through mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }

        val path = kRequest.url.encodedPath

        // The cache model name prefers the builder's requestClassName, then T's simple name, then
        // an empty string.
        val modelName = request.requestClassName ?: T::class.simpleName ?: ""

        // The decoded body is encoded again with the default Json, and only its "data" field is
        // cached.
        val element = (Json.encodeToJsonElement(serializer<T>(), responseBody) as? JsonObject)?.get("data")

        // If there is no "data" element, the cached content is an empty map, so data becomes "{}"
        // and the id becomes "".
        val jsonContent = element?.jsonObject ?: emptyMap()

        val data = Json.encodeToString(jsonContent)

        val modelVersion = serializer<T>().modelVersion

        // The cache entry is keyed by the encoded request path, the model version and the name.
        // The id is the content of data's "id" primitive.
        updateCachedItem(path, modelVersion, modelName, data, jsonContent["id"]?.jsonPrimitive?.content ?: "")

        return HttpResponse(
                responseBody,
                response.headers.toMap(),
        )
    }
}

/**
 * The same call for endpoint, with a Ktor request block (e.g. setBody or parameter); the body is
 * sent as JSON.
 */
suspend inline fun <reified T : Any> StrapiService.putHttpResponse(
    endpoint: String,
    noinline requestBuilder: HttpRequestBuilder.() -> Unit = {},
): HttpResponse<T> = putHttpResponse<T> {
    endpoint(endpoint)
    // The JSON content type is set before the caller's block runs, so a contentType call inside
    // requestBuilder replaces it.
    httpRequestBuilder = { contentType(ContentType.Application.Json); requestBuilder() }
}
