/*
 * Sends a PUT to "/users/me" with an UpdateTimeZoneRequest body, then reshapes the JSON reply to
 * fit the fields of the requested type T, decodes it and caches the decoded "data" section. The
 * request is built from an optional query builder plus the JSON-encoded body, sent through the
 * service's httpClient, and its reply is read as a JsonElement. Each field of T is then filled by
 * JsonFlatter from one or more candidate keys before decoding with jsonWithIgnoredUnknownKeys.
 * When T is Unit the function returns as soon as the body is read, so no logging, decoding or
 * caching happens.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class)
suspend inline fun <reified T> StrapiService.fetchUserMe(noinline userQueryBuilder: (StrapiQueryBuilder.() -> Unit)?,data: UpdateTimeZoneRequest): T {

    val requestBuilder = StrapiRequestBuilder().apply {
        endpoint("/users/me")
        strapiQueryBuilder(userQueryBuilder ?: {})
    }
    // The query builder has already run at this point, so if that lambda added its own body this
    // throws with code -1, keeping the data argument as the only body.
    if (requestBuilder.contents.any { it is RequestContent.Body }) throw ErrorMapper.mapToAppException(
        "You can pass only one body data inside the request",
        -1
    )
    requestBuilder.header(HttpHeaders.ContentType, "application/json")

    requestBuilder.contents.add(
                        RequestContent.Body(
                            data,
                            Json.encodeToString(data)
                        )
                    )

    val request = buildRequest(requestBuilder, HttpMethod.Put.value)

    val response: HttpResponse = httpClient.put(request)

    val json: JsonElement = response.body()

    // Types are compared by simple name, so any T whose simple name equals Unit's also takes this
    // early return.
    if (T::class.simpleName == Unit::class.simpleName) return Unit as T

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(json.toString())
    }

    // Reshape the response so that it matches the descriptor of T
    val descriptor = serializer<T>().descriptor
    val elementNames = descriptor.elementNames
    val flattened: JsonElement = when (json) {
        is JsonObject -> {
            val fields = LinkedHashMap<String, JsonElement>()
            elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                // Candidate keys come from SerialName and JsonNames annotations, with JsonNames
                // aliases ordered shortest first.
                val candidates = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        when (annotation) {
                            is SerialName -> candidates.add(annotation.value)
                            is JsonNames -> candidates.addAll(annotation.names.sortedBy { it.length })
                        }
                    }
                // With no such annotation, the property name itself is the only key tried.
                if (candidates.isEmpty()) candidates.add(name)
                // The field starts as JsonNull and each candidate that yields neither null nor
                // dummyObject overwrites it, so the last hit wins: with aliases "tz" and
                // "timeZone" both present in the reply, the "timeZone" value is kept.
                fields[name] = JsonNull
                for (candidate in candidates) {
                    val value = JsonFlatter.parse(candidate, json, elementDescriptor)
                    if (value != dummyObject && value != null) fields[name] = value
                }
            }
            JsonObject(fields)
        }
        is JsonArray -> JsonArray(json.mapIndexed { index, element ->
            JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
        })
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $json",
            -1
        )
    }

    val result: T = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(flattened.toString())
    } catch (e: Throwable) {
        // With logging set to NONE, a SerializationException becomes a generic message with code
        // -102; every other failure, and any failure when logging is on, goes through
        // mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }

    val encodedPath = request.url.encodedPath
    // Falls back to T's simple name, then to an empty string.
    val requestClassName = requestBuilder.requestClassName ?: T::class.simpleName ?: ""
    // Only the "data" object of the re-encoded result is cached, or an empty map when that key is
    // absent.
    val dataFields: Map<String, JsonElement> =
        Json.encodeToJsonElement(serializer<T>(), result).jsonObject["data"]?.jsonObject ?: emptyMap()
    val encodedData = Json.encodeToString(dataFields)
    val modelVersion = serializer<T>().modelVersion
    // The cache entry's id is the content of data's "id" primitive, or an empty string when there
    // is none.
    val id = dataFields["id"]?.jsonPrimitive?.content ?: ""
    updateCachedItem(encodedPath, modelVersion, requestClassName, encodedData, id)

    return result
}
