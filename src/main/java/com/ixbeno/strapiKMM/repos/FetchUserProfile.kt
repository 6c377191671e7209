/*
 * Fetches the signed-in user's profile from the Strapi "/users/me" endpoint and decodes it into a
 * caller-chosen type T. The caller's query block configures a StrapiRequestBuilder, the service's
 * httpClient sends a GET, and the raw JSON is reshaped by JsonFlatter against T's serial
 * descriptor before decoding. Decoding failures are turned into app exceptions through
 * ErrorMapper.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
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
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.elementNames

@OptIn(ExperimentalSerializationApi::class)
suspend inline fun <reified T : Any> StrapiService.fetchUserProfile(crossinline userQueryBuilder: (StrapiQueryBuilder.() -> Unit)): T = run {
    val requestBuilder = StrapiRequestBuilder()
    requestBuilder.endpoint("/users/me")
    requestBuilder.strapiQueryBuilder { userQueryBuilder() }
    // buildRequest combines the builder's endpoint and query with the GET method.
    val response: HttpResponse = httpClient.get(buildRequest(requestBuilder, HttpMethod.Get.value))

    val body = response.body<JsonElement>()

    // The raw, unflattened body is logged only at the ALL level.
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(body.toString())
    }

    // The descriptor supplies T's field names, annotations and element descriptors, which drive
    // the key lookups below.
    val descriptor = serializer<T>().descriptor

    val parsableBody: JsonElement = when (body) {
        is JsonObject -> {
            // Each field of T is looked up under its serial name or its alternative JSON names
            val flattened = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val keys = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            keys.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            // Later matches overwrite earlier ones, so the last key that yields a
                            // value wins: the SerialName first, then the JsonNames in alphabetical
                            // order. For example, with JsonNames("b", "a") and both keys present,
                            // the lookup order is "a" then "b", so "b" is kept.
                            keys.addAll(annotation.names.sortedWith { first, second -> first.compareTo(second) })
                        }
                    }
                if (keys.isEmpty()) {
                    keys.add(name)
                }
                // With JsonNull as the default, a field with no matching key still appears in the
                // object.
                flattened[name] = JsonNull
                for (key in keys) {
                    val value = JsonFlatter.parse(key, body, elementDescriptor)
                    // dummyObject and null both mean the key was not found, so the earlier value
                    // stays.
                    if (value != dummyObject && value != null) {
                        flattened[name] = value
                    }
                }
            }
            JsonObject(flattened)
        }

        is JsonArray -> JsonArray(
            body.mapIndexed { index, element ->
                JsonFlatter.parse(element, descriptor.getElementDescriptor(index))
            }
        )

        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $body",
            -1,
        )
    }

    try {
        // Unknown keys in the reshaped JSON are ignored rather than failing the decode.
        jsonWithIgnoredUnknownKeys.decodeFromString<T>(parsableBody.toString())
    } catch (e: Throwable) {
        // When logging is off, serialization errors become a generic message with code -102. Every
        // other throwable goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException(
                "Oops, something went wrong. Please try again later.",
                -102,
            )
        }

        throw ErrorMapper.mapThrowable(e)
    }
}
