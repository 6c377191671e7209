/*
 * Signs in by posting a Firebase ID token and profile metadata to /firebase-auth, then decodes the
 * reply into AuthResponse<T>. The request body is JSON-encoded and attached once to a
 * StrapiRequestBuilder, and the service turns the builder into a request that runs on its HTTP
 * client. The JSON reply is reshaped before decoding. Each AuthResponse field looks up its
 * candidate keys, taken from its SerialName and JsonNames annotations, through JsonFlatter, so
 * values nested in the reply can fill flat fields. The result is decoded, and any failure goes
 * through ErrorMapper.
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
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * T is reified so serializer<AuthResponse<T>>() can be resolved at the call site, and callers must
 * be in a coroutine.
 */
@Suppress("UNCHECKED_CAST")
internal suspend inline fun <reified T> signInWithCurrentIdToken(
    service: StrapiService,
    idToken: String,
    profileMetadata: ProfileMetadata,
): AuthResponse<T> {
    // The request is marked unauthenticated, and the ID token travels in the body instead.
    val builder = StrapiRequestBuilder().apply {
        endpoint("/firebase-auth")
        authenticated(false)
    }
    val request = FirebaseAuthRequest(idToken, profileMetadata)
    // A request may carry only one body
    if (builder.contents.any { it is RequestContent.Body }) {
        // The check runs before the body below is added, which keeps the one-body rule.
        throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
    }
    builder.header(HttpHeaders.ContentType, "application/json")
    val body = Json.encodeToString(request)
    // The builder keeps both the request object and its already-encoded JSON string.
    builder.contents.add(RequestContent.Body(request, body))
    val httpClient = service.httpClient
    val httpRequest = service.buildRequest(builder, HttpMethod.Post.value)
    // The method is assigned again after building, so the executed statement is a POST.
    httpRequest.method = HttpMethod.Post
    val response = HttpStatement(httpRequest, httpClient).execute()
    if (AuthResponse::class.simpleName == Unit::class.simpleName) {
        return Unit as AuthResponse<T>
    }
    // The reply is read as a generic JsonElement so it can be reshaped before typed decoding.
    val element = response.call.body<JsonElement>()
    if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
        Logger("").log(element.toString())
    }
    // Flatten the response so that its keys match the fields of the target type
    val descriptor = serializer<AuthResponse<T>>().descriptor
    val flattened: JsonElement = when (element) {
        is JsonObject -> {
            // LinkedHashMap keeps the descriptor's field order in the rebuilt object.
            val map = LinkedHashMap<String, JsonElement>()
            descriptor.elementNames.forEachIndexed { index, name ->
                val elementDescriptor = descriptor.getElementDescriptor(index)
                val keys = mutableListOf<String>()
                descriptor.getElementAnnotations(index)
                    .filter { it is JsonNames || it is SerialName }
                    .forEach { annotation ->
                        if (annotation is SerialName) {
                            keys.add(annotation.value)
                        } else if (annotation is JsonNames) {
                            // Aliases are tried from fewest dots to most. A later match overwrites
                            // an earlier one, so with "user" and "data.user" both present, the
                            // deeper path wins.
                            keys.addAll(annotation.names.sortedWith(DotCountComparator1<String>()))
                        }
                    }
                // With no annotations, the field's own name is the only key.
                if (keys.isEmpty()) {
                    keys.add(name)
                }
                // JsonNull is the default, so every descriptor field appears even when no key
                // matches.
                map[name] = JsonNull
                for (key in keys) {
                    val value = JsonFlatter.parse(key, element, elementDescriptor)
                    // Both dummyObject and null count as no match and leave the earlier value in
                    // place.
                    if (value != dummyObject && value != null) {
                        map[name] = value
                    }
                }
            }
            JsonObject(map)
        }
        is JsonArray -> JsonArray(element.mapIndexed { index, item ->
            JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
        })
        else -> throw ErrorMapper.mapToAppException(
            "Malformed JSON passed to parser, expected object or array but got $element",
            -1
        )
    }
    try {
        // The rebuilt element is turned back into a string and decoded with
        // jsonWithIgnoredUnknownKeys.
        return jsonWithIgnoredUnknownKeys.decodeFromString<AuthResponse<T>>(flattened.toString())
    } catch (e: Throwable) {
        // When logging is off, serialization errors become a generic message with code -102. Every
        // other failure goes through mapThrowable.
        if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
            throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
        }
        throw ErrorMapper.mapThrowable(e)
    }
}
