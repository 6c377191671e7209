/*
 * Exchanges an ID token and profile metadata for an AuthResponse by sending one POST to the
 * firebase-auth endpoint. invoke builds an unauthenticated request with a JSON body and runs it
 * through the service's HTTP client. It then reshapes the raw JSON so that each AuthResponse field
 * is filled from its serial names via JsonFlatter, and decodes the result. The constructor values
 * are the only state, and each call sends a new request. Failures are turned into app exceptions
 * by ErrorMapper.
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.serializer

@Suppress("ClassName")
internal class `AuthRepositoryExchangeFirebaseToken1`(
    private val service: StrapiService,
    private val idToken: String,
    private val profileMetadata: ProfileMetadata,
) {
    @OptIn(ExperimentalSerializationApi::class)
    suspend operator fun invoke(): AuthResponse<JsonElement> {
        val requestBuilder =
            StrapiRequestBuilder().apply {
                endpoint("/firebase-auth")

                authenticated(false)
            }
        val requestBody = FirebaseAuthRequest(idToken, profileMetadata)
        // Keeps the request to a single Body content, so the encoded request added below is the
        // only body; a second one fails with code -1.
        if (requestBuilder.contents.any { it is RequestContent.Body }) throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
        requestBuilder.header(HttpHeaders.ContentType, "application/json")
        // The body is stored both as the object and as its JSON string made with the default Json
        // instance.
        requestBuilder.contents.add(RequestContent.Body(requestBody, Json.encodeToString<FirebaseAuthRequest>(requestBody)))
        val httpClient = service.httpClient
        val httpRequest = service.buildRequest(requestBuilder, HttpMethod.Post.value)
        httpRequest.method = HttpMethod.Post
        val response = HttpStatement(httpRequest, httpClient).execute()
        @Suppress("CAST_NEVER_SUCCEEDS")
        if (AuthResponse::class.simpleName == Unit::class.simpleName) return Unit as AuthResponse<JsonElement>
        // Reads the whole response body as one JsonElement; the cast requires that body to be
        // non-null.
        val element = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
        // The raw response is logged only when the log level is ALL.
        if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
            Logger("").log(element.toString())
        }
        val descriptor = serializer<AuthResponse<JsonElement>>().descriptor
        // Rebuilds the response so that each field of AuthResponse holds the value found under its serial names
        val flattened: JsonElement =
            when (element) {
                is JsonObject -> {
                    val map: MutableMap<String, JsonElement> = LinkedHashMap()
                    // Fills the map in the descriptor's field order, so the rebuilt object lists
                    // the fields as AuthResponse declares them.
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        val keys = mutableListOf<String>()
                        // Gathers the candidate keys: the SerialName value first, then the
                        // JsonNames aliases sorted by segment count, so "jwt" comes before
                        // "user.id", which comes before "data.user.id".
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> keys.add(annotation.value)
                                    is JsonNames -> keys.addAll(annotation.names.sortedWith(AuthRepositoryExchangeFirebaseToken2Comparator<String>()))
                                }
                            }
                        // A field with neither annotation is looked up by its descriptor name.
                        if (keys.isEmpty()) keys.add(name)
                        // Starting from JsonNull means a field with no matching key still appears
                        // in the object and decodes as null.
                        map[name] = JsonNull
                        for (key in keys) {
                            val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                            // Keys are tried in order and each usable result overwrites the one
                            // before, so the last key that resolves wins; results equal to
                            // dummyObject or null are skipped.
                            if (parsed != dummyObject && parsed != null) map[name] = parsed
                        }
                    }
                    JsonObject(map)
                }
                is JsonArray ->
                    JsonArray(element.mapIndexed { index, item -> JsonFlatter.parse(item, descriptor.getElementDescriptor(index)) })
                else ->
                    throw ErrorMapper.mapToAppException("Malformed JSON passed to parser, expected object or array but got $element", -1)
            }
        // Decoding ignores unknown keys, so extra keys in the rebuilt JSON do not cause a failure.
        try {
            return jsonWithIgnoredUnknownKeys.decodeFromString<AuthResponse<JsonElement>>(flattened.toString())
        } catch (e: Throwable) {
            // With logging set to NONE, a serialization failure becomes a generic message with
            // code -102; every other error goes through mapThrowable.
            if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
            }
            throw ErrorMapper.mapThrowable(e)
        }
    }
}
