/*
 * Sends a PUT request with a JSON time-zone body to "/users/me", then reshapes the returned JSON
 * to fit the fields of the reified target type before decoding it. The request builder, the
 * response body and the target's serializer descriptor feed one linear pass: build and send,
 * flatten, decode, then pass the result's "data" object to updateCachedItem. A Unit target returns
 * right after the response is read, which skips logging, decoding and the cache call.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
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
import kotlinx.serialization.descriptors.elementNames

/**
 * Sends the user's time zone to "/users/me" with a PUT request and parses the returned user data.
 *
 * @param data is the data sent to update the user's time zone.
 * @param userQueryBuilder is a lambda that allows you to build a query to get the user data.
 * @return parsed user data
 */

suspend inline fun <reified T: Any> StrapiService.updateUserTimeZone(data: UpdateTimeZoneRequest, noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit) : T {
    val requestBuilder = StrapiRequestBuilder()
    requestBuilder.endpoint("/users/me")
    requestBuilder.strapiQueryBuilder(userQueryBuilder)
    if (requestBuilder.contents.any { it is RequestContent.Body }) {
        throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
    }
    requestBuilder.header(HttpHeaders.ContentType, "application/json")
    requestBuilder.contents.add(RequestContent.Body(data, Json.encodeToString(data)))
    val httpRequestBuilder = buildRequest(requestBuilder, HttpMethod.Put.value)
    // Sets PUT on the built request after buildRequest returns, so the method is PUT whatever
    // buildRequest assigned.
    httpRequestBuilder.method = HttpMethod.Put
    val response: HttpResponse = HttpStatement(httpRequestBuilder, httpClient).execute()
    val json: JsonElement = response.body()

    // The check compares simple class names. A Unit target needs no parsing, so nothing is logged
    // or cached for it.
    if (T::class.simpleName == Unit::class.simpleName) {
        return Unit as T
    }

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(json.toString())
    }
    val descriptor = serializer<T>().descriptor
    val elementNames = descriptor.elementNames

    // Map the nested Strapi response onto the flat shape of the target model
    val flattened: JsonElement = if (json is JsonObject) {
        val map = LinkedHashMap<String, JsonElement>()
        elementNames.forEachIndexed { index, name ->
            val elementDescriptor = descriptor.getElementDescriptor(index)
            val keys = mutableListOf<String>()
            descriptor.getElementAnnotations(index)
                .filter { it is JsonNames || it is SerialName }
                .forEach { annotation ->
                    if (annotation is SerialName) {
                        keys.add(annotation.value)
                    } else if (annotation is JsonNames) {
                        // Aliases are tried shortest first, and every successful parse overwrites
                        // map[name], so the last matching key wins. For example, if both "tz" and
                        // "timezone" resolve, the "timezone" value is kept.
                        keys.addAll(annotation.names.sortedBy { it.length })
                    }
                }
            if (keys.isEmpty()) {
                keys.add(name)
            }
            // Each field starts as JsonNull, so a field with no matching key still appears in the
            // flattened object.
            map[name] = JsonNull
            for (key in keys) {
                val parsed = JsonFlatter.parse(key, json, elementDescriptor)
                // A null result or dummyObject from JsonFlatter.parse counts as no match and
                // leaves the earlier value in place.
                if (parsed != dummyObject && parsed != null) {
                    map[name] = parsed
                }
            }
        }
        JsonObject(map)
    } else {
        // A primitive or null response body ends here with an app exception.
        if (json !is JsonArray) {
            throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $json", -1)
        }
        // Each array element is parsed with the descriptor element at the same index.
        JsonArray(json.mapIndexed { index, element ->
            JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
        })
    }

    val result: T = try {
        jsonWithIgnoredUnknownKeys.decodeFromString(flattened.toString())
    } catch (e: Throwable) {
        // When logging is off, serialization failures surface as a generic user message. Any other
        // throwable, or any failure while logging is on, goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }

    val encodedPath = httpRequestBuilder.url.encodedPath
    // Falls back from the builder's class name to the type's simple name, then to an empty string.
    val requestClassName = requestBuilder.requestClassName ?: T::class.simpleName ?: ""
    val dataMap: Map<String, JsonElement> =
        Json.encodeToJsonElement(serializer<T>(), result).jsonObject["data"]?.jsonObject ?: emptyMap()
    val encodedData = Json.encodeToString(dataMap)
    val modelVersion = serializer<T>().modelVersion
    val id = dataMap["id"]?.jsonPrimitive?.content ?: ""
    updateCachedItem(encodedPath, modelVersion, requestClassName, encodedData, id)
    return result
}
