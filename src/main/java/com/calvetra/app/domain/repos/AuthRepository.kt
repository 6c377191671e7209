/*
 * Handles account calls against a Strapi backend (creating a contact, requesting and completing a
 * password reset, logging in) and keeps the signed-in user cached locally. Account creation and
 * reset requests build a StrapiRequestBuilder with one JSON body and post it inside
 * executeRequestWithNetworkHandling. Set-password and login go further: they reshape the response
 * JSON to the fields of User, decode it, hand the response headers to handleTokenHeader, cache the
 * encoded user under "CACHED_USER_DATA" and emit it on userEvents. signOut and clearCachedAccess
 * remove that cache, and getSignedWebUrl reads the stored access token to build a redirect link
 * only when userRepository reports a logged-in user.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.constants.getAppTokenRequest
import com.calvetra.app.domain.extensions.handleTokenHeader
import com.calvetra.app.domain.models.auth.CreateAccountRequest
import com.calvetra.app.domain.models.auth.CreateContactRequest
import com.calvetra.app.domain.models.auth.LoginRequest
import com.calvetra.app.domain.models.auth.PasswordRequest
import com.calvetra.app.domain.models.auth.ResetPasswordRequest
import com.calvetra.app.domain.models.user.User
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.RequestContent
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.executeRequestWithNetworkHandling
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.ixbeno.strapikmm.util.Logger
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.util.toMap
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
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
import com.calvetra.app.constants.AppConstants

/**
 * Dependencies are injected. kmmPreference is the shared store for the cached user and the access
 * tokens that the methods below read and clear.
 */
class AuthRepository(
    private val strapiService: StrapiService,
    private val kmmPreference: KmmPreference,
    private val appEnvironment: AppEnvironment,
    private val loggerRepository: LoggerRepository,
    private val donationRepository: DonationRepository,
    private val userRepository: UserRepository,
) {
    /**
     * Built with MutableSharedFlow defaults: no replay and no extra buffer. A collector only sees
     * users emitted after it subscribes, and emit suspends until current subscribers take the
     * value.
     */
    private val _userEvents = MutableSharedFlow<User?>()
    /**
     * A null value means signed out, which is what signOut emits.
     */
    val userEvents: SharedFlow<User?> = _userEvents
    /**
     * Fire-and-forget registration: the response body is ignored and nothing is returned. A null
     * subscription is passed into the request as it stands.
     */
    suspend fun createAccount(firstName: String, lastName: String, email: String,subscription: String? = null) {
        val request = CreateAccountRequest(
            contact=CreateContactRequest(firstName = firstName, lastName = lastName, primaryEmailAddress = email),
            targetUrl = appEnvironment.targetEmailURL,
            subscriptions = subscription,
        )
        executeRequestWithNetworkHandling {
            val requestBuilder = StrapiRequestBuilder()
            requestBuilder.endpoint("/Contact")
            requestBuilder.query("org", appEnvironment.org)
            // A request may carry a single body only
            if (requestBuilder.contents.any { it is RequestContent.Body }) {
                throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
            }
            requestBuilder.header(HttpHeaders.ContentType, "application/json")
            // The wire body is encoded with plain Json. RequestContent.Body keeps both the object
            // and its string form.
            val body = Json.encodeToString(CreateAccountRequest.serializer(), request)
            requestBuilder.contents.add(RequestContent.Body(request, body))
            val httpClient = strapiService.httpClient
            val httpRequest = strapiService.buildRequest(requestBuilder, HttpMethod.Post.value)
            httpRequest.method = HttpMethod.Post
            // The response is dropped; the trailing Unit fixes the lambda's result type.
            HttpStatement(httpRequest, httpClient).execute()
            Unit
        }
    }

    /**
     * Before sending, it logs selected environment values and the serialized request under the
     * "/Contact/PasswordToken" tag. sendEmail is always true.
     */
    suspend fun sendResetPasswordRequest(email: String) {
        val appEnvironmentDebugMap = mapOf(
            "appEnvironment.org" to appEnvironment.org,
            "appEnvironment.baseUrl" to appEnvironment.baseUrl,
            "appEnvironment.title" to appEnvironment.title,
        )
        val appEnvironmentDebugString = appEnvironmentDebugMap.toString()
        // The second argument is false on every success-path log here; only the login failure path
        // passes true.
        loggerRepository.log(appEnvironmentDebugString, false, "/Contact/PasswordToken")
        val debugMapRequity = ResetPasswordRequest(
            toEmail = email,
            targetUrl = appEnvironment.targetEmailURL,
            sendEmail = true,
        )

        // The same request is serialized twice: once with jsonWithIgnoredUnknownKeys for the log,
        // and again with plain Json for the actual body further down.
        val debugMapSerialized = jsonWithIgnoredUnknownKeys.encodeToString(ResetPasswordRequest.serializer(), debugMapRequity)
        loggerRepository.log(debugMapSerialized, false, "/Contact/PasswordToken")

        executeRequestWithNetworkHandling {
            val requestBuilder = StrapiRequestBuilder()
            requestBuilder.endpoint("/Contact/PasswordToken")
            // A request may carry a single body only
            if (requestBuilder.contents.any { it is RequestContent.Body }) {
                throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
            }
            requestBuilder.header(HttpHeaders.ContentType, "application/json")
            val body = Json.encodeToString(ResetPasswordRequest.serializer(), debugMapRequity)
            requestBuilder.contents.add(RequestContent.Body(debugMapRequity, body))
            val httpClient = strapiService.httpClient
            val httpRequest = strapiService.buildRequest(requestBuilder, HttpMethod.Post.value)
            httpRequest.method = HttpMethod.Post
            HttpStatement(httpRequest, httpClient).execute()
            Unit
        }
    }

    /**
     * Completes a password reset and treats the response as a login: it returns the decoded User,
     * caches it and emits it.
     */
    suspend fun setPasswordRequest(token: String,password:String) : User{

        val response = executeRequestWithNetworkHandling {
            val requestBuilder = StrapiRequestBuilder()
            requestBuilder.endpoint("/Contact/PasswordToken/{token}")
            // Fills the {token} placeholder in the endpoint template with the reset token.
            requestBuilder.path("token", token)
            val request = PasswordRequest(
                password = password
            )
            // A request may carry a single body only
            if (requestBuilder.contents.any { it is RequestContent.Body }) {
                throw ErrorMapper.mapToAppException("You can pass only one body data inside the request", -1)
            }
            requestBuilder.header(HttpHeaders.ContentType, "application/json")
            val body = Json.encodeToString(PasswordRequest.serializer(), request)
            requestBuilder.contents.add(RequestContent.Body(request, body))
            val httpClient = strapiService.httpClient
            val httpRequest = strapiService.buildRequest(requestBuilder, HttpMethod.Post.value)
            httpRequest.method = HttpMethod.Post
            val httpResponse = HttpStatement(httpRequest, httpClient).execute()

            // The body is read as a generic JsonElement, so the fields of User can be picked out
            // of nested or renamed keys before strict decoding.
            val element = httpResponse.body<JsonElement>()
            // Raw response JSON is only written to the log when network logging is set to ALL.
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(element.toString())
            }
            // Pull every field of User out of the possibly nested response, honouring serial names
            val descriptor = serializer(typeOf<User>()).descriptor
            val flattened: JsonElement = when (element) {
                is JsonObject -> {
                    // LinkedHashMap keeps the output keys in the declaration order of User's
                    // fields.
                    val map = LinkedHashMap<String, JsonElement>()
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        val keys = mutableListOf<String>()
                        // Collects candidate keys for each field: a SerialName value, plus
                        // JsonNames paths sorted by dot-segment count. For example, "user.id" (2
                        // segments) comes before "data.user.id" (3 segments).
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> keys.add(annotation.value)
                                    is JsonNames -> keys.addAll(annotation.names.sortedBy { it.split(".").size })
                                }
                            }
                        // A field with neither annotation is looked up by its own name.
                        if (keys.isEmpty()) {
                            keys.add(name)
                        }
                        // Every User field is first set to JsonNull, so it appears in the
                        // flattened object even when no key matches.
                        map[name] = JsonNull
                        // Every candidate key is tried, and each successful parse overwrites the
                        // previous one. The last match wins, so when both "user.id" and
                        // "data.user.id" resolve, the deeper path's value is kept.
                        keys.forEach { key ->
                            val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                            // Both dummyObject and null count as "not found" and leave the earlier
                            // value in place.
                            if (parsed != dummyObject && parsed != null) {
                                map[name] = parsed
                            }
                        }
                    }
                    // A top-level array is instead mapped item by item, with each item parsed
                    // against User's element descriptor at the same index.
                    JsonObject(map)
                }
                is JsonArray -> JsonArray(element.mapIndexed { index, item ->
                    JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                })
                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $element", -1
                )
            }
            // Decoding ignores any keys that are not fields of User.
            val user = try {
                jsonWithIgnoredUnknownKeys.decodeFromString(User.serializer(), flattened.toString())
            } catch (decodeError: Throwable) {
                // With logging set to NONE, a serialization failure becomes a generic user-facing
                // message with code -102. Any other failure, or any failure at a higher log level,
                // goes through mapThrowable instead.
                if (decodeError is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                }
                throw ErrorMapper.mapThrowable(decodeError)
            }
            // The user and the response headers are wrapped together so the token header can still
            // be handled after the network block returns.
            HttpResponse(user, httpResponse.headers.toMap())
        }
        // This runs before caching and emitting, so subscribers reacting to the new user see the
        // preference state that handleTokenHeader leaves behind.
        response.handleTokenHeader(kmmPreference)
        val encoded = jsonWithIgnoredUnknownKeys.encodeToString(User.serializer(), response.data)

        // This key is shared with login, signOut and clearCachedAccess.
        kmmPreference.putString("CACHED_USER_DATA", encoded)
        _userEvents.emit(response.data)

        return response.data
    }
    /**
     * Returns nonLoggedInUrl when the user is not logged in or when any step throws. Otherwise it
     * returns a redirect URL carrying the bare token, the target path and the app's source code as
     * query parameters.
     */
    fun getSignedWebUrl(nonLoggedInUrl: String,loggedInPath: String): String {
        if (!userRepository.isLoggedInUser()) {
            return nonLoggedInUrl
        }
        return try {
            // A missing token becomes an empty string.
            val accessToken = kmmPreference.getSecureString("access_token") ?: ""
            // The last space-separated part is kept, so "Bearer abc" yields "abc". An empty token
            // splits to a single empty element, which yields an empty token parameter.
            val tokenWithoutPrefix = accessToken.split(" ").lastOrNull() ?: return nonLoggedInUrl
            // URLBuilder encodes each appended parameter when the string is built.
            URLBuilder("https://www.ministry.example/app-redirect-page").apply {
                parameters.append("token", tokenWithoutPrefix)
                parameters.append("url", loggedInPath)
                parameters.append("sourcecode",appEnvironment.getAppTokenRequest().sourcecode)
            }.buildString()
        } catch (e: Throwable) {
            nonLoggedInUrl
        }
    }

    /**
     * Unlike the other calls, this one posts directly through the Ktor client rather than through
     * StrapiRequestBuilder and executeRequestWithNetworkHandling.
     */
    suspend fun login(email: String, password: String): User {
        val loginRequest = LoginRequest(email = email, password = password)
        // The logged copy of the request replaces the password with "***".
        val loginRequestDebugMapSerialized = jsonWithIgnoredUnknownKeys.encodeToString(
            LoginRequest.serializer(),
            LoginRequest(email = email, password = "***")
        )
        loggerRepository.log(loginRequestDebugMapSerialized, false, "/Contact/Login")
        try {
            // Calling toString on a nullable result turns a missing app token into the literal
            // text "null", which is then sent as the Authorization header.
            val tokenLJApp = kmmPreference.getSecureString(AppConstants.APP_ACCESS_TOKEN).toString()
            val response = strapiService.httpClient.post(appEnvironment.baseUrl + "/Contact/Login") {
                setBody(loginRequest)
                method = HttpMethod.Post
                header(HttpHeaders.Authorization, tokenLJApp)
                contentType(ContentType.Application.Json)
            }

            // The response goes through the same field-flattening and decoding steps as
            // setPasswordRequest.
            val element = response.body<JsonElement>()
            if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                Logger("").log(element.toString())
            }
            // Pull every field of User out of the possibly nested response, honouring serial names
            val descriptor = serializer(typeOf<User>()).descriptor
            val flattened: JsonElement = when (element) {
                is JsonObject -> {
                    val map = LinkedHashMap<String, JsonElement>()
                    descriptor.elementNames.forEachIndexed { index, name ->
                        val elementDescriptor = descriptor.getElementDescriptor(index)
                        val keys = mutableListOf<String>()
                        descriptor.getElementAnnotations(index)
                            .filter { it is JsonNames || it is SerialName }
                            .forEach { annotation ->
                                when (annotation) {
                                    is SerialName -> keys.add(annotation.value)
                                    is JsonNames -> keys.addAll(annotation.names.sortedBy { it.split(".").size })
                                }
                            }
                        if (keys.isEmpty()) {
                            keys.add(name)
                        }
                        map[name] = JsonNull
                        keys.forEach { key ->
                            val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                            if (parsed != dummyObject && parsed != null) {
                                map[name] = parsed
                            }
                        }
                    }
                    JsonObject(map)
                }
                is JsonArray -> JsonArray(element.mapIndexed { index, item ->
                    JsonFlatter.parse(item, descriptor.getElementDescriptor(index))
                })
                else -> throw ErrorMapper.mapToAppException(
                    "Malformed JSON passed to parser, expected object or array but got $element", -1
                )
            }
            val user = try {
                jsonWithIgnoredUnknownKeys.decodeFromString(User.serializer(), flattened.toString())
            } catch (decodeError: Throwable) {
                if (decodeError is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                    throw ErrorMapper.mapToAppException("Oops, something went wrong. Please try again later.", -102)
                }
                throw ErrorMapper.mapThrowable(decodeError)
            }

            // Here the headers are handed over directly, because no HttpResponse wrapper is built
            // on this path.
            response.headers.handleTokenHeader(kmmPreference)
            // The full response text is logged under the login tag.
            val responseResultString = response.bodyAsText()
            loggerRepository.log(responseResultString, false, "/Contact/Login")

            // Request headers are logged with Authorization removed, matching the header name
            // case-insensitively.
            val allHeaders = response.request.headers.toMap()
                .filterKeys { !it.equals(HttpHeaders.Authorization, ignoreCase = true) }
                .toString()

            loggerRepository.log(allHeaders, false, "/Contact/Login Headers")

            // The user is cached and emitted only after the logs above, so a failure in logging
            // skips both steps.
            val encoded = jsonWithIgnoredUnknownKeys.encodeToString(User.serializer(),  user)
            kmmPreference.putString("CACHED_USER_DATA", encoded)
            _userEvents.emit(user)
            return user
        } catch (e: Throwable) {
            loggerRepository.log(e.message ?: "Unknown error", true, "/Contact/Login")
            throw e
        }
    }

    /**
     * Clears the cached user and donation data, then emits null. The secure access token is not
     * cleared here, unlike in clearCachedAccess.
     */
    suspend fun signOut() {
        kmmPreference.clearValue("CACHED_USER_DATA")
        donationRepository.clearCachedData()
        _userEvents.emit(null)
    }

    /**
     * Removes the cached user and the secure access token without emitting on userEvents, so
     * subscribers are not notified.
     */
    fun clearCachedAccess() {
        kmmPreference.clearValue("CACHED_USER_DATA")
        kmmPreference.clearSecureValue("access_token")
    }
}
