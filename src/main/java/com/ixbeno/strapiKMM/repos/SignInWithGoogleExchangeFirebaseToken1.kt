/*
 * Exchanges a Google ID token and optional profile metadata for an AuthResponse by posting JSON to
 * "/firebase-auth" without authentication. invoke builds the request with StrapiRequestBuilder,
 * runs it on the service's HTTP client and reads the body as a raw JsonElement. For each field of
 * AuthResponse, it picks a value from that element through JsonFlatter, using the field's
 * SerialName or JsonNames keys as paths. The rebuilt object is then decoded with a Json instance
 * that skips unknown keys, and any failure goes through ErrorMapper.
 */
package com.ixbeno.strapikmm.repos

import kotlinx.serialization.descriptors.elementNames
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
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/**
 * Token and metadata are fixed per instance, so each call to invoke sends a new request with the
 * same payload.
 */
internal class SignInWithGoogleExchangeFirebaseToken1(
    private val service: StrapiService,
    private val idToken: String,
    private val profileMetadata: ProfileMetadata?
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(): AuthResponse<JsonElement> {
        val builder = StrapiRequestBuilder()
        builder.endpoint("/firebase-auth")
        builder.authenticated(false)
        val request = FirebaseAuthRequest(idToken, profileMetadata)
        if (builder.contents.any { it is RequestContent.Body }) {
            // At most one Body content is allowed per request, and this check runs before the
            // encoded request is added as that body.
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        }
        builder.header(HttpHeaders.ContentType, "application/json")
        // Encoding uses the default Json instance, and the builder keeps both the request object
        // and its JSON text.
        val body = Json.encodeToString(FirebaseAuthRequest.serializer(), request)
        builder.contents.add(RequestContent.Body(request, body))
        // The service builds the HTTP request from the builder's endpoint, headers and contents,
        // and the method is then set to POST on the result.
        val httpRequest = service.buildRequest(builder, HttpMethod.Post.value)
        httpRequest.method = HttpMethod.Post
        val response = HttpStatement(httpRequest, service.httpClient).execute()

        // A Unit result type means the response body is not read.
        if (AuthResponse::class.simpleName == Unit::class.simpleName) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            return Unit as AuthResponse<JsonElement>
        }

        val jsonElementType = typeOf<JsonElement>()
        val element = response.call.bodyNullable(
            typeInfoImpl(jsonElementType.javaType, JsonElement::class, jsonElementType)
        ) as JsonElement
        // The raw, unflattened response is logged only when the network log level is ALL.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(element.toString())
        }

        // Flatten the Strapi response so that it matches the shape of AuthResponse.
        val descriptor = serializer<AuthResponse<JsonElement>>().descriptor
        val flattened: JsonElement = when (element) {
            is JsonObject -> {
                // A LinkedHashMap keeps the fields in the descriptor's order.
                val map = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    // A SerialName adds one key, and JsonNames adds all of its names sorted by
                    // segment count, so ["user.id", "id"] becomes ["id", "user.id"].
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                keys.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                keys.addAll(annotation.names.sortedWith(compareBy<String> { it.split(".").size }))
                            }
                        }
                    // With no naming annotations, the field's own serial name is used as the
                    // lookup key.
                    if (keys.isEmpty()) {
                        keys.add(name)
                    }
                    // Each field starts as JsonNull, so a field that no key resolves is still
                    // present in the rebuilt object.
                    map[name] = JsonNull
                    // Later keys overwrite earlier ones. If both "id" and "user.id" resolve, the
                    // more nested "user.id" wins.
                    for (key in keys) {
                        val value = JsonFlatter.parse(key, element, elementDescriptor)
                        // JsonFlatter returns dummyObject or null when a key has no match, and
                        // neither replaces an earlier value.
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

        // The flattened element is turned back into a string and decoded with the Json instance
        // that ignores unknown keys.
        try {
            val json = jsonWithIgnoredUnknownKeys
            return json.decodeFromString(json.serializersModule.serializer<AuthResponse<JsonElement>>(), flattened.toString())
        } catch (e: Throwable) {
            // When logging is NONE, a SerializationException becomes a generic message with code
            // -102, and any other throwable goes to mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }
    }
}
