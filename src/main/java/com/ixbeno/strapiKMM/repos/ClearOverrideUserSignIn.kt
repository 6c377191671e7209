/*
 * Sends a PUT with an UpdateTimeZoneRequest body to the Strapi "/users/me" endpoint, then reshapes
 * the JSON reply to fit the caller's model type and decodes it. The request is assembled through
 * StrapiRequestBuilder and StrapiService and executed on the service's HTTP client. Object replies
 * are rebuilt field by field through JsonFlatter, guided by the model's serial descriptor, and
 * then decoded with unknown keys ignored. The decoded result's "data" object is written to the
 * service cache, keyed by URL path, model version and model name.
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

import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath

import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.serializer

/**
 * T is reified because serializer<T>() and T::class are read at runtime; the caller's lambda
 * shapes the query before any body is attached.
 */
private suspend inline fun <reified T : Any> clearOverrideUserSignIn(
    service: StrapiService,
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit,
    data: UpdateTimeZoneRequest
): T {
    val strapiRequestBuilder = StrapiRequestBuilder().apply {
        endpoint("/users/me")
        strapiQueryBuilder(userQueryBuilder)
    }.apply {
        // a request may carry only a single body
        if (contents.any { it is RequestContent.Body }) {
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        }
        header(HttpHeaders.ContentType, "application/json")
    }
    // The body is stored both as the object and as its JSON text from the default Json instance.
    val jsonBody = Json.encodeToString(UpdateTimeZoneRequest.serializer(), data)
    strapiRequestBuilder.contents.add(RequestContent.Body(data, jsonBody))
    val request = service.buildRequest(strapiRequestBuilder, HttpMethod.Put.value)
    // The method is set on the built request as well, even though buildRequest already received
    // the PUT value.
    request.method = HttpMethod.Put
    val response = HttpStatement(request, service.httpClient).execute()
    val responseJson = response.body<JsonElement>()
    // Compares simple names only; a Unit target returns here, so nothing is logged, decoded or
    // cached.
    if (T::class.simpleName == Unit::class.simpleName) {
        return Unit as T
    }
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(responseJson.toString())
    }
    val descriptor = serializer<T>().descriptor
    // flatten the Strapi response so that it matches the model's structure
    val responseFlattenedJson = when (responseJson) {
        is JsonObject -> {
            val flattened = LinkedHashMap<String, JsonElement>()
            // For each model property, candidate names are collected in annotation order: the
            // SerialName value, then JsonNames aliases sorted shortest first, with the property
            // name as the fallback when there are none.
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val names = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            names.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            names.addAll(annotation.names.sortedWith(Comparator { first, second ->
                                first.length.compareTo(second.length)
                            }))
                        }
                    }
                if (names.isEmpty()) {
                    names.add(name)
                }
                // Starts as JsonNull, so a property that no candidate name resolves is still
                // present in the flattened object.
                flattened[name] = JsonNull
                // Later matches overwrite earlier ones, so the last name that resolves wins; with
                // aliases "a" and "ab" both found, the value for "ab" is kept.
                for (alternativeName in names) {
                    val parsed = JsonFlatter.parse(alternativeName, responseJson, elementDescriptor)
                    // Both dummyObject and null count as no match and leave the previous value in
                    // place.
                    if (parsed != dummyObject && parsed != null) {
                        flattened[name] = parsed
                    }
                }
            }
            JsonObject(flattened)
        }
        is JsonArray -> JsonArray(responseJson.mapIndexed { index, item ->
            JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
        })
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $responseJson",
            -1
        )
    }
    val result = try {
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(responseFlattenedJson.toString())
    } catch (throwable: Throwable) {
        // When logging is NONE, serialization failures are replaced by a generic message with code
        // -102; every other failure goes through mapThrowable.
        if (throwable is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        } else {
            throw ErrorMapper.mapThrowable(throwable)
        }
    }
    val urlPath = request.url.encodedPath
    val modelName =
        strapiRequestBuilder.requestClassName ?: T::class.simpleName ?: ""
    // The result is re-encoded and only its "data" object is cached; if that object is absent, an
    // empty map is stored and the id becomes an empty string.
    val dataJsonObject =
        Json.encodeToJsonElement(serializer<T>(), result).jsonObject["data"]?.jsonObject ?: emptyMap<String, JsonElement>()
    service.updateCachedItem(
        urlPath,           // request URL
        serializer<T>().modelVersion,  // get model version
        modelName,                     // model name
        Json.encodeToString(
            MapSerializer(String.serializer(), JsonElement.serializer()),
            dataJsonObject
        ),                      // new data object
        dataJsonObject["id"]?.jsonPrimitive?.content ?: "" // id
    )
    return result
}
