/*
 * Sends a PUT with a serialized timezone update to the current-user endpoint, then reshapes the
 * JSON reply to fit the fields of the requested type T and decodes it. The reply is read as a raw
 * JsonElement. For an object, each serial element of T is filled through JsonFlatter.parse from
 * its aliases. For an array, each item is parsed against the element descriptor at its index. The
 * decoded result is re-encoded, and its data object is written to the service cache. A Unit type
 * argument returns right after the request, with no logging, decoding or caching.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.services.strapi.DotCountComparator
import kotlinx.serialization.descriptors.elementNames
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
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer

suspend inline fun <reified T> fetchUser(
    service: StrapiService,
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit,
    data: UpdateTimeZoneRequest
): T {
    val request =
        StrapiRequestBuilder().apply {
            endpoint("/users/me")
            strapiQueryBuilder(userQueryBuilder)
            // Only a single body is allowed per request
            if (contents.any { it is RequestContent.Body })
                throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
            header(HttpHeaders.ContentType, "application/json")
            // The body is kept both as the object and as its string form from the default Json
            // instance.
            contents.add(RequestContent.Body(data, Json.encodeToString(data)))
        }

    // Perform a PUT request using the httpClient from the service
    val httpRequest = service.buildRequest(request, HttpMethod.Put.value)
    val httpClient = service.httpClient
    // The method is also set on the built request, so the statement runs as PUT.
    httpRequest.method = HttpMethod.Put
    val responseObject = HttpStatement(httpRequest, httpClient).execute().body<JsonElement>()

    // Only simple names are compared, and the check comes after the request has been sent and its
    // body read.
    if (T::class.simpleName == Unit::class.simpleName)
        return Unit as T

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL)
        Logger("").log(responseObject.toString())

    val responseDescriptor = serializer<T>().descriptor
    val elementNames = responseDescriptor.elementNames

    val flattenedJson: JsonElement = when (responseObject) {
        is JsonObject -> {
            // Each element name of T becomes a key of the new object. Fields of the reply that T
            // does not declare are dropped here.
            JsonObject(elementNames.withIndex().associate { (i, name) ->
                val descriptor = responseDescriptor.getElementDescriptor(i)
                val aliases = mutableListOf<String>()
                // SerialName aliases are added first and JsonNames after them, in
                // DotCountComparator order. Because the last resolving alias is taken, later
                // aliases have priority.
                for (annotation in responseDescriptor.getElementAnnotations(i)) {
                    when (annotation) {
                        is SerialName -> aliases.add(annotation.value)
                        is JsonNames -> aliases.addAll(annotation.names.sortedWith(DotCountComparator()))
                    }
                }

                // A field with no annotations is looked up by its own element name. If that
                // resolves to nothing, the field becomes JsonNull.
                if (aliases.isEmpty()) {
                    aliases.add(name)
                }

                // The last alias that resolves to a real value wins
                name to (aliases
                    .map { JsonFlatter.parse(it, responseObject, descriptor) }
                    .lastOrNull { it != null && it != dummyObject } ?: JsonNull)
            })
        }

        is JsonArray -> {
            // Item i of the array is parsed with the descriptor of element i of T.
            JsonArray(responseObject.mapIndexed { index, element ->
                val descriptor = responseDescriptor.getElementDescriptor(index)
                JsonFlatter.parse(element, descriptor)
            })
        }

        else -> throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $responseObject", -1)
    }

    // Decode the flattened JSON
    val result: T = try {
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(flattenedJson.toString())
    } catch (e: Throwable) {
        // A SerializationException with logging off becomes a generic message with code -102.
        // Every other failure goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE)
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        throw ErrorMapper.mapThrowable(e)
    }

    // Cache the fetched data
    val pathKey = httpRequest.url.encodedPath // Use URL path as cache key
    // The name set on the request builder wins. Otherwise T's simple name is used, or an empty
    // string.
    val className = request.requestClassName
        ?: T::class.simpleName ?: ""
    // The cache stores only the result's data object, or an empty map when it has none.
    val jsonBody = Json.encodeToJsonElement(result).jsonObject["data"]?.jsonObject.orEmpty()
    val encodedBody = Json.encodeToString(jsonBody)
    val modelVersion = serializer<T>().modelVersion
    // The id is the string content of data.id, or empty when it is missing.
    val itemId = jsonBody["id"]?.jsonPrimitive?.content.orEmpty()

    service.updateCachedItem(
        urlPath = pathKey,
        modelVersion = modelVersion,
        requestClassName = className,
        fieldsAndValuesStr = encodedBody,
        id = itemId
    )

    return result
}
