/*
 * Sends a Firebase ID token and profile metadata as a POST to the "/firebase-auth" endpoint and
 * decodes the reply as AuthResponse<T>. The request goes through the service's request builder and
 * HTTP client, and the reply is read as a raw JsonElement. That tree is then reshaped to match the
 * serial descriptor of AuthResponse<T>, with JsonFlatter looking up each property under names
 * taken from its annotations. The companion comparator orders those names. Any failure is turned
 * into an app exception by ErrorMapper.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.auth.ProfileMetadata
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.AuthResponse
import com.ixbeno.strapikmm.model.FirebaseAuthRequest

import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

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
import kotlinx.serialization.serializer

internal class AuthRepositoryExchangeFirebaseTokenPost(val service: StrapiService, ) {
    /**
     * The function is inline with a reified T so that serializer<AuthResponse<T>>() can resolve
     * the concrete type at the call site.
     */
    public suspend inline operator fun <reified T> invoke(idToken: String,
                                       profileMetadata: ProfileMetadata): AuthResponse<T> {
        // The request targets /firebase-auth and is marked as not authenticated.
        val strapiRequest =
            com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder().apply {
                endpoint("/firebase-auth")
                authenticated(false)
            }
        val firebaseAuthRequest =
            FirebaseAuthRequest(idToken = idToken,
                profile = profileMetadata)
        // Throws with code -1 if a Body content is already present, so the request never carries
        // more than one body.
        if (!strapiRequest.contents.all { it !is com.ixbeno.strapikmm.datasource.network.RequestContent.Body })
            throw ErrorMapper.mapToAppException("You can pass only one body data inside the request",
                -1)
        // The body is encoded with the default Json instance and stored as both the original
        // object and its encoded text.
        strapiRequest.header(HttpHeaders.ContentType, "application/json")
        val body = Json.encodeToString(firebaseAuthRequest)
        strapiRequest.contents.add(com.ixbeno.strapikmm.datasource.network.RequestContent.Body(firebaseAuthRequest,
            body))
        return with(service.httpClient) {
            // buildRequest is given the POST method name, and the method is set again on the
            // returned builder before an HttpStatement runs it on the same client.
            val requestBuilder = service.buildRequest(strapiRequest, HttpMethod.Post.value)
            val statement = HttpStatement(requestBuilder.apply {
                this.method = HttpMethod.Post
            }, service.httpClient)
            val httpResponse = statement.execute()
            return@with if (AuthResponse::class.simpleName == "Unit")
                Unit as AuthResponse<T>
            else {
                //Flatten Strapi data hierarchy into normal hierarchy
                val jsonObject = httpResponse.body<JsonElement>()
                // The raw response JSON is logged only when the log level is ALL.
                if (com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration.logLevel ==
                    com.ixbeno.strapikmm.datasource.network.NetworkLogLevel.ALL) {
                    com.ixbeno.strapikmm.util.Logger("").log(jsonObject.toString())
                }
                // This descriptor decides which keys the flattened object contains and which
                // element descriptor each value is parsed with.
                val targetSerialDescriptor = serializer<AuthResponse<T>>().descriptor
                // An object gets one entry per descriptor element. An array is parsed element by
                // element against the descriptor element at the same index. Any other JSON fails
                // with code -1.
                val flattenedJsonObject = when (jsonObject) {
                    is JsonObject -> JsonObject(targetSerialDescriptor.elementNames.mapIndexed { index, serialName ->
                        val serialDescriptor =
                            targetSerialDescriptor.getElementDescriptor(index)
                        // Candidate source names come from SerialName and JsonNames annotations in
                        // annotation order. JsonNames entries are sorted by segment count, fewest
                        // first, and names with equal counts keep their order because the sort is
                        // stable.
                        val annotationNames = mutableListOf<String>()
                        targetSerialDescriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }.forEach {
                                when (it) {
                                    is SerialName -> annotationNames.add(it.value)
                                    is JsonNames -> annotationNames.addAll(it.names.sortedWith(
                                        AuthRepositoryExchangeFirebaseTokenComparator()))
                                }
                            }
                        // With no annotations, the property's own serial name is the only
                        // candidate.
                        if (annotationNames.isEmpty()) annotationNames.add(serialName)
                        // The value stays JsonNull when no candidate yields a usable result.
                        var value: JsonElement = JsonNull
                        annotationNames.mapNotNull {
                            JsonFlatter.parse(it, jsonObject, serialDescriptor)
                        }.forEach {
                            // Later candidates overwrite earlier ones, so the last result that is
                            // not dummyObject wins. For example, when JsonNames holds both "a" and
                            // "a.b" and both match, the "a.b" result is kept.
                            if (it != dummyObject) value = it
                        }
                        return@mapIndexed serialName to value
                    }.toMap())
                    is JsonArray -> JsonArray(jsonObject.mapIndexed { index, value ->
                        JsonFlatter.parse(value,
                            targetSerialDescriptor.getElementDescriptor(index))
                    })
                    else -> throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $jsonObject",
                        -1)
                }
                try {
                    // The flattened tree is turned back into text and decoded as AuthResponse<T>.
                    jsonWithIgnoredUnknownKeys.decodeFromString<AuthResponse<T>>(flattenedJsonObject.toString())
                } catch (cause: Throwable) {
                    // A SerializationException becomes a generic message with code -102 only when
                    // the log level is NONE. Other failures, and any failure while logging is
                    // enabled, go through mapThrowable.
                    throw when (cause is SerializationException && com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration.logLevel ==
                            com.ixbeno.strapikmm.datasource.network.NetworkLogLevel.NONE) {
                        true -> ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.",
                            -102)
                        false -> ErrorMapper.mapThrowable(cause)
                    }
                }
            }
        }
    }
}
