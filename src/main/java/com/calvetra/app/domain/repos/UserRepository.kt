/*
 * Keeps the signed-in user's profile in preferences and fetches it from the "/Contact" endpoint
 * when the cache is missing, a blank "{}", or a refresh is forced. A fetched response is reshaped
 * from raw Strapi JSON into the shape the User serializer expects, decoded, written back under
 * "CACHED_USER_DATA" and then emitted on userEvents. The login check, the cached read and the
 * clear method all work on that same key together with the two stored access tokens. A
 * fresh-install flag reads as true until clearFreshInstallFlag stores false.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.domain.models.user.User
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel
import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.JsonFlatter
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.executeRequestWithNetworkHandling
import com.ixbeno.strapikmm.datasource.network.services.strapi.dummyObject
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.ixbeno.strapikmm.util.Logger

import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.calvetra.app.constants.AppConstants

class UserRepository(
    private val strapiService: StrapiService,
    private val kmmPreference: KmmPreference
) {
    companion object {
        const val IS_FRESH_INSTALL_KEY = "is_fresh_install"
    }

    /**
     * Kept private so only this class emits. With the default zero replay and buffer, emit waits
     * for current collectors, and collectors that start later miss earlier users.
     */
    private val _userEvents = MutableSharedFlow<User>()
    val userEvents: SharedFlow<User> = _userEvents

    @OptIn(ExperimentalStdlibApi::class, ExperimentalSerializationApi::class)
    suspend fun getCurrentUser(forceUpdate: Boolean = false): User {
        val cachedUserData = kmmPreference.getString("CACHED_USER_DATA")
        // The cache is used only when it is non-empty, is not a bare "{}", and no refresh is
        // forced; for example, forceUpdate=true always goes to the network.
        if (!cachedUserData.isNullOrEmpty() &&
            !forceUpdate && cachedUserData.trim() != "{}"
        ) {
            return jsonWithIgnoredUnknownKeys.decodeFromString(
                User.serializer(),
                cachedUserData
            )
        } else {
            return executeRequestWithNetworkHandling<User> {
                val requestBuilder = StrapiRequestBuilder()
                requestBuilder.endpoint("/Contact")
                val httpRequestBuilder = strapiService.buildRequest(requestBuilder, HttpMethod.Get.value)
                httpRequestBuilder.method = HttpMethod.Get
                val response = HttpStatement(httpRequestBuilder, strapiService.httpClient).execute()
                val jsonType = typeOf<JsonElement>()
                // Reads the body as a raw JsonElement rather than User so the Strapi wrapping can
                // be reshaped first; the cast fails if the body is null.
                val element = response.call.bodyNullable(
                    typeInfoImpl(jsonType.javaType, JsonElement::class, jsonType)
                ) as JsonElement
                if (NetworkLogConfiguration.logLevel == NetworkLogLevel.ALL) {
                    Logger("").log(element.toString())
                }
                val descriptor = serializer<User>().descriptor
                // Flatten the Strapi response into the shape the User serializer expects
                val flattened: JsonElement = when (element) {
                    is JsonObject -> {
                        val map = LinkedHashMap<String, JsonElement>()
                        // Produces exactly one output entry per User property, in descriptor
                        // order.
                        descriptor.elementNames.forEachIndexed { index, name ->
                            val elementDescriptor = descriptor.getElementDescriptor(index)
                            val keys = mutableListOf<String>()
                            descriptor.getElementAnnotations(index)
                                .filter { it is JsonNames || it is SerialName }
                                .forEach { annotation ->
                                    if (annotation is SerialName) {
                                        keys.add(annotation.value)
                                    } else if (annotation is JsonNames) {
                                        // JsonNames paths are tried shortest first by dot count,
                                        // so "a" comes before "a.b.c"; because later hits
                                        // overwrite, the deepest path that resolves wins.
                                        keys.addAll(annotation.names.sortedWith(compareBy { it.split(".").size }))
                                    }
                                }
                            if (keys.isEmpty()) {
                                // With no naming annotation, the property name itself is looked
                                // up.
                                keys.add(name)
                            }
                            // Seeding with JsonNull keeps every property present, so decoding sees
                            // null instead of a missing key when nothing resolves.
                            map[name] = JsonNull
                            for (key in keys) {
                                val parsed = JsonFlatter.parse(key, element, elementDescriptor)
                                // Both dummyObject and null mean the key did not resolve, so only
                                // other values replace the current entry.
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
                        "Malformed JSON passed to parser, expected object or array but got $element",
                        -1
                    )
                }
                try {
                    jsonWithIgnoredUnknownKeys.decodeFromString(User.serializer(), flattened.toString())
                } catch (e: Throwable) {
                    // A SerializationException becomes a generic message with code -102 only when
                    // logging is NONE; otherwise, and for any other error, the original is passed
                    // to mapThrowable.
                    if (e is SerializationException && NetworkLogConfiguration.logLevel == NetworkLogLevel.NONE) {
                        throw ErrorMapper.mapToAppException(
                            "Oops, something went wrong. Please try again later.",
                            -102
                        )
                    }
                    throw ErrorMapper.mapThrowable(e)
                }
            }.also {
                // Caching before emitting lets a collector reacting to the event already read the
                // new user through getCachedUser.
                saveUserData(it)
                _userEvents.emit(it)
            }

        }
    }

    /**
     * Writes the JSON form that getCurrentUser and getCachedUser decode from this key.
     */
    private fun saveUserData(user: User) {
        val userJson =
            jsonWithIgnoredUnknownKeys.encodeToString(User.serializer(), user)
        kmmPreference.putString("CACHED_USER_DATA", userJson)
    }

    fun isLoggedInUser(): Boolean {
        val accessToken = kmmPreference.getSecureString("access_token")
        val ljAccessToken = kmmPreference.getSecureString(AppConstants.APP_ACCESS_TOKEN)
        // A user token equal to the app token counts as logged out, as do two missing tokens; for
        // example, both null returns false here.
        if (accessToken.equals(ljAccessToken)) {
            return false
        }
        // Otherwise both a non-empty user token and a non-empty cached user are required.
        return (!accessToken.isNullOrEmpty() &&
                !kmmPreference.getString("CACHED_USER_DATA").isNullOrEmpty())
    }

    fun getCachedUser(): User? {
        val cachedUserData = kmmPreference.getString("CACHED_USER_DATA")
        // Unlike getCurrentUser, a stored "{}" is decoded here, and the nullable serializer turns
        // a stored "null" into null.
        return if (!cachedUserData.isNullOrEmpty()) {
            jsonWithIgnoredUnknownKeys.decodeFromString(User.serializer().nullable, cachedUserData)
        } else {
            null
        }
    }

    suspend fun refreshUserSilently() {
        // The result is discarded; callers see it through the refreshed cache and userEvents.
        if(isLoggedInUser()){
            getCurrentUser(true)
        }
    }

    /**
     * The last space-separated word becomes the surname and the rest the first name: "Ana Maria
     * Ruiz" gives ("Ana Maria", "Ruiz"), "Ana" gives ("Ana", ""), and "Ana  Ruiz" gives ("Ana ",
     * "Ruiz") because the empty middle part is kept.
     */
    fun splitName(name: String): Pair<String, String> {
        val parts = name.split(" ")

        return if (parts.size > 1) {
            val surName = parts.last()
            val firstName = parts.dropLast(1).joinToString(" ")
            Pair(firstName, surName)
        } else {
            Pair(parts.first(), "")
        }
    }

    fun isFreshInstall(): Boolean {
        // Defaults to true when the flag was never stored.
        return kmmPreference.getBool(IS_FRESH_INSTALL_KEY, true)
    }

    /**
     * Removes both tokens and the cached user but leaves the fresh-install flag untouched.
     */
    fun clearAllUserValues() {
        kmmPreference.clearSecureValue("access_token")
        kmmPreference.clearValue("CACHED_USER_DATA")
        kmmPreference.clearSecureValue(AppConstants.APP_ACCESS_TOKEN)
    }

    fun clearFreshInstallFlag() {
        kmmPreference.putBool(IS_FRESH_INSTALL_KEY, false)
    }
}
