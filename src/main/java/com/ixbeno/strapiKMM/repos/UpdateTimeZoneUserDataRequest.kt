/*
 * Sends a PUT to /users/me whose JSON body is the given UpdateTimeZoneRequest, decodes the reply
 * into T and records the reply's "data" object in the cache. StrapiRequestBuilder gathers the
 * endpoint, the caller's query, a content-type header and the body, and buildRequest turns them
 * into the request that httpClient sends. The reply is reshaped field by field against T's serial
 * descriptor through JsonFlatter, decoded leniently, and then passed to updateCachedItem under the
 * URL path, model version, request class name and id. Failures are turned into app exceptions
 * through ErrorMapper.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.annotations.modelVersion
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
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
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * T is reified because serializer<T>() and T::class are read at run time, and userQueryBuilder is
 * noinline because it is passed on to strapiQueryBuilder.
 */
internal suspend inline fun <reified T : Any> StrapiService.updateTimeZoneUserData(
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit,
    data: UpdateTimeZoneRequest,
): T {
    val requestBuilder = StrapiRequestBuilder().also { srb ->
        srb.endpoint("/users/me")

        srb.strapiQueryBuilder(userQueryBuilder)

        // The caller's query builder may already have added a body, but this function always adds
        // its own, so any earlier body fails fast with code -1 before anything is sent.
        if (srb.contents.any { it is RequestContent.Body }) {
            throw ErrorMapper.mapToAppException(
                message = "You can pass only one body data inside the request",
                code = -1
            )
        }

        srb.header(HttpHeaders.ContentType, "application/json")

        // The body is encoded with the default Json instance and stored both as the raw object and
        // as its JSON text.
        val jsonBody = Json.encodeToString(UpdateTimeZoneRequest.serializer(), data)
        srb.contents.add(RequestContent.Body(data, jsonBody))
    }
    val build = buildRequest(requestBuilder, HttpMethod.Put.value)
    val response = httpClient.put(build)
        .body<JsonElement>().run {
            // A Unit result is recognized by its simple name and skips decoding and caching, so
            // nothing is cached for it.
            if (T::class.simpleName == Unit::class.simpleName) {
                Unit as T
            } else {
                val element = this
                if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                    Logger("").log(element.toString())
                }

                // Flatten the response according to the fields of T before decoding it
                val descriptor = serializer<T>().descriptor
                // For an object, every property of T gets an entry that starts as JsonNull. Each
                // candidate name is then tried in turn, and any later result that is neither null
                // nor dummyObject overwrites an earlier one. For example, JsonNames("tz",
                // "timeZone") is tried as "tz" then "timeZone", so if both match, the value found
                // under "timeZone" is kept. For an array, each item is parsed with the element
                // descriptor at the same index.
                val flattened: JsonElement = when (element) {
                    is JsonObject -> {
                        val fields = LinkedHashMap<String, JsonElement>()
                        descriptor.elementNames.forEachIndexed { index, elementName ->
                            val elementDescriptor = descriptor.getElementDescriptor(index)
                            val names = mutableListOf<String>()
                            descriptor.getElementAnnotations(index)
                                .filter { it is JsonNames || it is SerialName }
                                .forEach { annotation ->
                                    if (annotation is SerialName) {
                                        names.add(annotation.value)
                                    } else if (annotation is JsonNames) {
                                        names.addAll(annotation.names.sortedWith(compareBy<String> { it.length }))
                                    }
                                }
                            // Without SerialName or JsonNames, the descriptor's own element name
                            // is looked up.
                            if (names.isEmpty()) {
                                names.add(elementName)
                            }
                            fields[elementName] = JsonNull
                            for (name in names) {
                                val parsed = JsonFlatter.parse(name, element, elementDescriptor)
                                if (parsed != dummyObject && parsed != null) {
                                    fields[elementName] = parsed
                                }
                            }
                        }
                        JsonObject(fields)
                    }

                    is JsonArray -> JsonArray(
                        element.mapIndexed { index, item ->
                            JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                        }
                    )

                    else -> throw ErrorMapper.mapToAppException(
                        message = "Malformed JSON passed to parser, expected object or array but got $element",
                        code = -1
                    )
                }

                // Unknown keys are ignored, so reply fields that T lacks do not fail decoding.
                val result = try {
                    jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattened.toString())
                } catch (e: Throwable) {
                    // When logging is NONE, a serialization error is hidden behind a generic
                    // message with code -102. Any other error, or any error while logging is on,
                    // goes through mapThrowable.
                    if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                        throw ErrorMapper.mapToAppException(
                            message = "Oops, something went wrong. Please try again later.",
                            code = -102
                        )
                    }
                    throw ErrorMapper.mapThrowable(e)
                }

                val normalizedEndpoint = build.url.encodedPath
                // The cache key class is the builder's requestClassName if set, otherwise T's
                // simple name, or an empty string when T has none.
                val keyClass = requestBuilder.requestClassName
                    ?: T::class.simpleName.orEmpty()

                // The decoded result is re-encoded and only its "data" object is kept, giving an
                // empty map when there is no "data" key. jsonObject throws if the result or its
                // "data" is not a JSON object.
                val dataObject = Json.encodeToJsonElement(serializer<T>(), result)
                    .jsonObject["data"]?.jsonObject.orEmpty()

                val normalizedResponse = Json.encodeToString(
                    MapSerializer(String.serializer(), JsonElement.serializer()),
                    dataObject
                )

                val modelVersion = serializer<T>().modelVersion

                // id of the returned data, if present
                val id = dataObject["id"]?.jsonPrimitive?.content ?: ""

                // Update the cache based on the normalized data.
                updateCachedItem(
                    urlPath = normalizedEndpoint,
                    modelVersion = modelVersion,
                    requestClassName = keyClass,
                    fieldsAndValuesStr = normalizedResponse,
                    id = id,
                )

                // The decoded value is returned only after the cache update has been called.
                result
            }
        }

    return response
}
