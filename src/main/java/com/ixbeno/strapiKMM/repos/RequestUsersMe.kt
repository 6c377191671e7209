/*
 * Fetches the current user from "/users/me" with a caller-supplied query, then reshapes the raw
 * JSON so it matches the serial descriptor of T before decoding it. For an object response, each
 * descriptor property is filled from the candidate names in its SerialName and JsonNames
 * annotations, or from its own name, using JsonFlatter.parse. Array responses are parsed item by
 * item instead. Decoding failures become app exceptions through ErrorMapper, with a generic
 * message when logging is off.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.serialization.ExperimentalSerializationApi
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
 * Fetches "/users/me", flattens the response against the descriptor of [T] and decodes it.
 */
@OptIn(ExperimentalSerializationApi::class)
internal suspend inline fun <reified T> StrapiService.requestUsersMe(
    noinline userQueryBuilder: StrapiQueryBuilder.() -> Unit
): T {
    val builder = StrapiRequestBuilder()
    builder.endpoint("/users/me")
    builder.strapiQueryBuilder(userQueryBuilder)
    val request = buildRequest(builder, HttpMethod.Get.value)
    request.method = HttpMethod.Get
    // The body is read as a generic JsonElement so it can be reshaped before typed decoding.
    val response = HttpStatement(request, httpClient).execute()
    val element: JsonElement = response.body()

    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }

    // The descriptor of T, not the response, decides which keys the flattened object will have.
    val descriptor = serializer<T>().descriptor
    val flattened: JsonElement = when (element) {
        is JsonObject -> {
            val map = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val names = mutableListOf<String>()
                // JsonNames candidates are sorted with fewest dot segments first, so deeper paths
                // are tried later and win the overwrite loop below.
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        when (annotation) {
                            is SerialName -> names.add(annotation.value)
                            is JsonNames -> names.addAll(
                                annotation.names.sortedWith(DotSegmentCountComparator<String>())
                            )
                        }
                    }
                // without explicit names the property name itself is looked up
                if (names.isEmpty()) {
                    names.add(name)
                }
                // Starts as JsonNull so every property of T is present even when no candidate
                // matches.
                map[name] = JsonNull
                // A later candidate overwrites an earlier hit. For example, with names "user" and
                // "data.user", a value found at "data.user" replaces one found at "user".
                for (candidate in names) {
                    val value = JsonFlatter.parse(candidate, element, elementDescriptor)
                    if (value != dummyObject && value != null) {
                        map[name] = value
                    }
                }
            }
            // LinkedHashMap keeps the properties in descriptor order.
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

    // The flattened tree is turned back into text and decoded as T.
    try {
        return jsonWithIgnoredUnknownKeys.decodeFromString(
            jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>(),
            flattened.toString()
        )
    } catch (e: Throwable) {
        // With logging off, serialization errors get a fixed message and code -102. All other
        // cases go through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
}
