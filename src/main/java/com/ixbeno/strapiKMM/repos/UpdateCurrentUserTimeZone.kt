/*
 * Sends the current user's time zone change as a PUT to the users/me endpoint, then turns the JSON
 * reply into T. Unless T is Unit, the reply is reshaped to match T's serial descriptor: object
 * fields are looked up through JsonFlatter under each property's annotated or plain name, and
 * array elements are parsed one by one. The decoded result is then written back to the local cache
 * under the request path, the model version and a request class name.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.UpdateTimeZoneRequest
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * This function sends an HTTP PUT request to update user time zone,
 * includes updating the local cache with the decoded response.
 *
 * @param userQueryBuilder a lambda function that builds the query parameters for the request
 * @param data the time zone update sent as the request body
 * @return the decoded response
 */
suspend inline fun <reified T : Any> StrapiService.updateCurrentUserTimeZone(
    noinline userQueryBuilder: (StrapiQueryBuilder.() -> Unit) = {},
    data: UpdateTimeZoneRequest
): T {
    val endpoint = "/users/me"

    val requestBuilder = StrapiRequestBuilder().apply {
        endpoint(endpoint)
        strapiQueryBuilder(userQueryBuilder)
    }
    // Only the lambda-built query has run at this point, so any body here came from it; rejecting
    // it keeps the time zone request the single body.
    if (requestBuilder.contents.any { it is RequestContent.Body }) {
        throw ErrorMapper.mapToAppException(
            "You can pass only one body data inside the request",
            -1
        )
    }
    requestBuilder.header(HttpHeaders.ContentType, "application/json")
    // The body holds both the request object and its JSON text, encoded with the default Json
    // instance.
    requestBuilder.contents.add(RequestContent.Body(data, Json.encodeToString(data)))
    val httpBuilder = buildRequest(requestBuilder, HttpMethod.Put.value)
    val httpResponse = httpClient.put(httpBuilder)
    val response: JsonElement = httpResponse.body()

    // Unit is detected by simple name; for Unit the reply is not decoded and the cache is left
    // untouched.
    return if(T::class.simpleName == Unit::class.simpleName) Unit as T else {
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(response.toString())
        }
        // Flatten the response to the shape of T's descriptor
        val descriptor = serializer<T>().descriptor
        val elementNames = descriptor.elementNames
        val flattened: JsonElement = when (response) {
            is JsonObject -> {
                // A LinkedHashMap keeps the flattened fields in descriptor order.
                val flattenedMap = LinkedHashMap<String, JsonElement>()
                elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    // Candidate keys come from SerialName and from JsonNames, whose names are
                    // sorted alphabetically; a property with neither falls back to its own name.
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            when (annotation) {
                                is SerialName -> keys.add(annotation.value)
                                is JsonNames -> keys.addAll(annotation.names.sortedBy { it })
                            }
                        }
                    if (keys.isEmpty()) {
                        keys.add(name)
                    }
                    // Each property starts as JsonNull, so a field found under no candidate key is
                    // still present in the flattened object.
                    flattenedMap[name] = JsonNull
                    // Every candidate key is tried, and a later match overwrites an earlier one:
                    // with JsonNames("b", "a") the order becomes a, b, so if both parse, the value
                    // found under b is kept.
                    keys.forEach { key ->
                        val value = JsonFlatter.parse(key, response, elementDescriptor)
                        // Results equal to dummyObject or null are skipped, leaving the previous
                        // value or JsonNull in place.
                        if (value != dummyObject && value != null) {
                            flattenedMap[name] = value
                        }
                    }
                }
                JsonObject(flattenedMap)
            }
            is JsonArray -> JsonArray(
                response.mapIndexed { index, element ->
                    JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
                }
            )
            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $response",
                -1
            )
        }

        // Decoding ignores keys that T does not declare.
        val decoded: T = try {
            jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattened.toString())
        } catch (throwable: Throwable) {
            // With logging off, a serialization failure surfaces only as a generic message with
            // code -102; every other failure goes through mapThrowable.
            if (throwable is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(throwable)
        }

        val endPoint = httpBuilder.url.encodedPath
        // The cache key prefers the builder's request class name, then T's simple name, then an
        // empty string.
        val requestBodyHash = requestBuilder.requestClassName
            ?: T::class.simpleName ?: ""
        // The decoded value is re-encoded and only its "data" object is cached; without one, an
        // empty map is stored and the id is empty.
        val dataJsonObject: Map<String, JsonElement> =
            Json.encodeToJsonElement(serializer<T>(), decoded).jsonObject["data"]?.jsonObject ?: mapOf()

        // Update the Item in cache
        updateCachedItem(
            endPoint,
            serializer<T>().modelVersion,
            requestBodyHash.toString(),
            Json.encodeToString(dataJsonObject),
            dataJsonObject["id"]?.jsonPrimitive?.content ?: ""
        )
        // The decoded value is returned only after the cache update has finished.
        decoded
    }

}
