/*
 * Exchanges a Firebase ID token for a Strapi auth response by sending a POST to /firebase-auth
 * with the token and optional profile metadata. The raw JSON reply is first read as a JsonElement.
 * It is then reshaped so that each property of AuthResponse<T> is filled from the key or dotted
 * path named in its SerialName or JsonNames annotation. Finally it is decoded with a JSON instance
 * that ignores unknown keys. Decoding failures are turned into app exceptions through ErrorMapper.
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
import io.ktor.util.reflect.typeInfoImpl
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.serializer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalSerializationApi::class, ExperimentalStdlibApi::class)
class ExchangeFirebaseTokenLambda(
    @PublishedApi internal val service: StrapiService,
    @PublishedApi internal val idToken: String,
    @PublishedApi internal val profileMetadata: ProfileMetadata?
) {
    /**
     * Reified T lets the serializer for AuthResponse<T> be resolved at the call site, both for the
     * flattening descriptor and for the final decode.
     */
    suspend inline operator fun <reified T> invoke(): AuthResponse<T> {
        val j = StrapiRequestBuilder()
        j.endpoint("/firebase-auth")
        j.authenticated(false)
        val requestDataForBody = FirebaseAuthRequest(idToken, profileMetadata)
        // A request may carry only one body, so an existing Body entry fails with code -1 instead
        // of sending two.
        if (j.contents.any { it is RequestContent.Body })
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        j.header(HttpHeaders.ContentType, "application/json")
        val bodyJson =
            Json.encodeToString(
                FirebaseAuthRequest.serializer(),
                requestDataForBody
            )
        // The body is kept both as the request object and as its pre-encoded JSON string.
        j.contents.add(RequestContent.Body(requestDataForBody, bodyJson))
        val request = service.buildRequest(j, HttpMethod.Post.value)
        request.method = HttpMethod.Post
        val response = HttpStatement(request, service.httpClient).execute()
        if (AuthResponse::class.simpleName == Unit::class.simpleName) {
            @Suppress("UNCHECKED_CAST")
            return Unit as AuthResponse<T>
        }
        val jsonElementType = typeOf<JsonElement>()
        // The reply is read untyped as a JsonElement so that it can be reshaped before typed
        // decoding.
        val element = response.call.bodyNullable(
            typeInfoImpl(jsonElementType.javaType, JsonElement::class, jsonElementType)
        ) as JsonElement
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(element.toString())
        }
        // This descriptor supplies the property names, annotations and element descriptors that
        // drive the flattening below.
        val descriptor = serializer(typeOf<AuthResponse<T>>()).descriptor
        // Flatten the Strapi response so that each property of the target type is looked up by its serial names
        val flattened: JsonElement = when (element) {
            is JsonObject -> {
                val map = LinkedHashMap<String, JsonElement>()
                descriptor.elementNames.forEachIndexed { index, name ->
                    val elementDescriptor = descriptor.getElementDescriptor(index)
                    val keys = mutableListOf<String>()
                    // Candidate keys come from SerialName and from JsonNames sorted by dot-segment
                    // count. For example, JsonNames("user.id", "id") yields ["id", "user.id"].
                    descriptor.getElementAnnotations(index)
                        .filter { it is JsonNames || it is SerialName }
                        .forEach { annotation ->
                            if (annotation is SerialName) {
                                keys.add(annotation.value)
                            } else if (annotation is JsonNames) {
                                keys.addAll(annotation.names.sortedBy { it.split(".").size })
                            }
                        }
                    // Without annotations, the property's own serial name is the only key tried.
                    if (keys.isEmpty()) keys.add(name)
                    // Properties that no key matches stay present as JsonNull rather than missing.
                    map[name] = JsonNull
                    for (key in keys) {
                        val value = JsonFlatter.parse(key, element, elementDescriptor)
                        // A dummyObject or null result means the key was not found. Each later
                        // match overwrites the earlier one, so the key with the most segments that
                        // resolves wins.
                        if (value != dummyObject && value != null) {
                            map[name] = value
                        }
                    }
                }
                // The rebuilt object holds only the descriptor's properties, in declaration order.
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
        try {
            return jsonWithIgnoredUnknownKeys.decodeFromString(
                AuthResponse.serializer(jsonWithIgnoredUnknownKeys.serializersModule.serializer<T>()),
                flattened.toString()
            )
        } catch (e: Throwable) {
            // With logging set to NONE, serialization errors surface as a generic message with
            // code -102. Every other failure goes through mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }
    }
}
