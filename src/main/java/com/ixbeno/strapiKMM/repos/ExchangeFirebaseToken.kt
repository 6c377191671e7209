/*
 * Exchanges a Firebase ID token for a Strapi auth response by posting it unauthenticated to the
 * firebase-auth endpoint. The JSON reply is reshaped to the AuthResponse<T> descriptor, with
 * JsonFlatter looking up each property under its serial name, its alias paths or its plain name.
 * The reshaped tree is then decoded with the lenient Json instance. Failures go through
 * ErrorMapper, and a generic message replaces serialization errors when logging is off.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.auth.ProfileMetadata
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.AuthResponse
import com.ixbeno.strapikmm.model.FirebaseAuthRequest
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * Exchanges a Firebase ID token for a Strapi auth response
 */
@OptIn(ExperimentalSerializationApi::class)
public suspend inline fun <reified T> StrapiService.exchangeFirebaseToken(
    idToken: String,
    profileMetadata: ProfileMetadata,
): AuthResponse<T> {
    val builder = StrapiRequestBuilder()
    builder.endpoint("/firebase-auth")
    builder.authenticated(false)
    val request = FirebaseAuthRequest(
        idToken,
        profileMetadata,
    )
    // Only one Body entry may exist per request, so a body already on the builder is rejected
    // before this one is added.
    if (builder.contents.any { it is RequestContent.Body }) {
        throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
    }
    builder.header(HttpHeaders.ContentType, "application/json")
    // The request is encoded here so the builder holds both the object and its JSON text.
    val encodedBody = Json.encodeToString(FirebaseAuthRequest.serializer(), request)
    builder.contents.add(RequestContent.Body(request, encodedBody))

    // The method is passed to buildRequest and then also set on the returned builder before
    // execution.
    val requestBuilder = buildRequest(builder, HttpMethod.Post.value)
    requestBuilder.method = HttpMethod.Post
    val response = HttpStatement(requestBuilder, httpClient).execute()

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    if (AuthResponse::class.simpleName == Unit::class.simpleName) {
        return Unit as AuthResponse<T>
    }

    // The raw body is read as a JsonElement so it can be reshaped before typed decoding.
    val element = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }

    // Flatten the Strapi response to match the shape of the target descriptor
    val descriptor = serializer<AuthResponse<T>>().descriptor
    val flattened: JsonElement = when (element) {
        is JsonObject -> {
            // LinkedHashMap keeps properties in descriptor order.
            val map = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val keys = mutableListOf<String>()
                // Candidate keys are collected in annotation order, and the property name is used
                // only when no annotation supplies one.
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            keys.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            // Aliases are sorted from fewest to most segments, and a later match
                            // overwrites an earlier one. With aliases "data.jwt" and "jwt", "jwt"
                            // is tried first, so if both resolve, "data.jwt" wins.
                            keys.addAll(annotation.names.sortedWith(DotSegmentCountComparator2()))
                        }
                    }
                if (keys.isEmpty()) {
                    keys.add(name)
                }
                // Each property starts as JsonNull, so it is present in the output even when no
                // key matches.
                map[name] = JsonNull
                for (key in keys) {
                    val value = JsonFlatter.parse(key, element, elementDescriptor)
                    // dummyObject and null both mean "not found" and leave the previous value in
                    // place.
                    if (value != dummyObject && value != null) {
                        map[name] = value
                    }
                }
            }
            JsonObject(map)
        }
        is JsonArray -> JsonArray(
            element.mapIndexed { index, item ->
                JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
            }
        )
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $element",
            -1,
        )
    }

    try {
        val json = jsonWithIgnoredUnknownKeys
        val text = flattened.toString()
        // T's serializer comes from the instance's serializersModule, so types registered there
        // resolve.
        return json.decodeFromString(AuthResponse.serializer(json.serializersModule.serializer<T>()), text)
    } catch (e: Throwable) {
        // With logging set to NONE, serialization errors become a generic message with code -102,
        // and every other throwable is mapped as is.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
}
