/*
 * Sends a DELETE for the current user's account and then clears the matching local cache entry. A
 * StrapiRequestBuilder names the endpoint, buildRequest turns it into an HTTP request builder, and
 * the cache key, model version and request class name are all read before the call runs.
 * HttpStatement executes the request on the service's httpClient. The result type is Unit, so the
 * response body is not decoded. Cache removal comes last, so if execution throws, the cached entry
 * is left in place.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlin.reflect.typeOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/** Deletes the current user's account via DELETE /users/me and drops the cached entry. */
suspend fun StrapiService.deleteUserAccountBlock() {
    // Only the endpoint is configured here, so the request builder's other settings keep their
    // defaults.
    val request = StrapiRequestBuilder().apply {
        endpoint("/users/me")
    }
    // buildRequest receives the method as its string name, "DELETE".
    val requestBuilder = buildRequest(request, HttpMethod.Delete.value)
    // The request URL's encoded path is the cache key; for a path of "/users/me" the key is
    // exactly that string.
    val cacheKey = requestBuilder.url.encodedPath
    // This is null when the request has no model serializer, and null is then passed on to
    // deleteCachedItem.
    val modelVersion: Int? = request.modelSerializer?.let { it.modelVersion }
    val requestClassName = request.requestClassName
    // The method is set directly on the builder, so the executed statement uses DELETE whatever
    // buildRequest assigned.
    requestBuilder.method = HttpMethod.Delete
    // Any failure thrown while executing propagates out of this function before the cache is
    // touched.
    val call = HttpStatement(requestBuilder, httpClient).execute().call
    // A Unit result needs no decoding of the response body.
    val parsed: Unit = if (Unit::class.simpleName == Unit::class.simpleName) {
        Unit
    } else {
        val rawJson = call.body<JsonElement>()
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(rawJson.toString())
        }
        val descriptor = serializer(typeOf<Unit>()).descriptor
        val flattened: JsonElement = when (rawJson) {
            is JsonObject -> {
                val map = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    // Candidate keys from @SerialName / @JsonNames, falling back to the property name.
                    val names = mutableListOf<String>()
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                names.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                names.addAll(annotation.names.sortedWith(SegmentCountComparator()))
                            }
                        }
                    if (names.isEmpty()) {
                        names.add(name)
                    }
                    map[name] = JsonNull
                    for (candidate in names) {
                        val value = JsonFlatter.parse(candidate, rawJson, elementDescriptor)
                        if (value != dummyObject && value != null) {
                            map[name] = value
                        }
                    }
                }
                JsonObject(map)
            }
            is JsonArray -> JsonArray(rawJson.mapIndexed { index, item ->
                JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
            })
            else -> throw ErrorMapper.mapToAppException(
                "Malformed JSON passed to parser, expected object or array but got $rawJson",
                -1
            )
        }
        try {
            jsonWithIgnoredUnknownKeys.decodeFromString(Unit.serializer(), flattened.toString())
        } catch (e: Throwable) {
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }
    }
    // The last path segment is passed along with the full key. For "/users/me", splitting on "/"
    // gives "", "users" and "me", so the segment is "me".
    val lastSegment = cacheKey.split("/").lastOrNull()
    // This runs only after the request has completed without throwing.
    deleteCachedItem(cacheKey, lastSegment, modelVersion, requestClassName)
    return parsed
}
