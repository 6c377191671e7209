/*
 * Keeps the app's bearer tokens current and fetches address metadata from the backend.
 * loadAppToken chooses between the stored user token and the app token, then checks the JWT expiry
 * against a remote-config interval to decide whether to renew. refreshAppToken posts to the token
 * endpoint and stores the result. Each metadata call posts through the shared Strapi service and
 * passes the response to handleTokenHeader with the preferences. Countries are kept in memory
 * after the first non-empty fetch.
 */
package com.calvetra.app.domain.repos

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.constants.getAppTokenRequest
import com.calvetra.app.domain.extensions.handleTokenHeader
import com.calvetra.app.domain.models.dontation.billingAddress.CountriesListResponse
import com.calvetra.app.domain.models.dontation.billingAddress.StatesListResponse
import com.calvetra.app.domain.models.user.CountryDetail
import com.calvetra.app.domain.models.user.StateDetail
import com.calvetra.app.domain.models.user.StateLookupResponse
import com.ixbeno.core.utils.extensions.decodeJwt
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.postHttpResponse
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.ixbeno.strapikmm.util.toInstant
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import com.calvetra.app.constants.AppConstants

class AppConfigurationRepository(
    private val strapiService: StrapiService,
    private val kmmPreference: KmmPreference,
    private val appEnvironment: AppEnvironment,
    private val loggerRepository: LoggerRepository,
    private val userRepository: UserRepository,
    private val remoteConfigs: IRemoteConfigs,
) {
    /**
     * Filled by getCountries; while it is null or empty, the next call goes back to the network.
     */
    private var appCountries: List<CountryDetail>? = null

    /**
     * Refreshes the token when it is forced or when the stored token expires within
     * TOKEN_EXPIRY_REFRESH_INTERVAL_MINS minutes (5 by default), then refreshes the user.
     */
    suspend fun loadAppToken(
        forceRefresh: Boolean,
        isLogoutFlow: Boolean
    ) {
        val storedAccessToken = kmmPreference.getSecureString("access_token")
        val storedAppAccessToken = kmmPreference.getSecureString(AppConstants.APP_ACCESS_TOKEN)

        // In the logout flow only the app token is considered; otherwise the user token wins and
        // the app token is the fallback.
        var appToken = if (isLogoutFlow) storedAppAccessToken
        else storedAccessToken ?: storedAppAccessToken

        // Compares values, so this is also true when the user token equals the stored app token,
        // or when both are absent.
        val isAppToken = appToken == storedAppAccessToken

        // A null anywhere in this chain (no token, nothing decoded, no exp claim) counts as
        // expiring, so a refresh is attempted.
        val isAppTokenAboutToExpire = appToken?.decodeJwt()?.exp?.let { expiry ->
            isTokenAboutToExpire(expiry)
        } ?: true

        if (isAppTokenAboutToExpire || forceRefresh) {
            refreshAppToken(isAppToken, appToken)
            // Runs only after refreshAppToken returns; if the token request throws, the user
            // refresh is skipped as well.
            userRepository.refreshUserSilently()
        }
    }

    /**
     * Requests a new token; it is also stored as the app token when [isAppToken] is set.
     */
    private suspend fun refreshAppToken(isAppToken: Boolean, appToken: String?) {
        val existingAppAccessToken = kmmPreference.getSecureString(AppConstants.APP_ACCESS_TOKEN)
        val existingAccessToken = kmmPreference.getSecureString("access_token")
        // The user token is dropped only when an app token exists; it is rewritten below once the
        // request succeeds, and put back if it fails.
        if (!existingAppAccessToken.isNullOrEmpty()) {
            kmmPreference.clearSecureValue("access_token")
        }
        // The token chosen by loadAppToken, possibly null, replaces the token field of the
        // environment's base request.
        val request = appEnvironment.getAppTokenRequest().copy(
            token = appToken
        )
        val requestBuilder = HttpRequestBuilder().apply {
            url(appEnvironment.baseUrl + "/Auth/GetToken")
            setBody(request)
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
        }
        // The body must be a bare JSON string; an object or array makes jsonPrimitive throw, and
        // nothing new is stored.
        val result = try {
            val response = strapiService.httpClient.post(requestBuilder)
            response.body<JsonElement>().jsonPrimitive.content
        } catch (e: Throwable) {
            // Puts the user token back so a failed request leaves the stored user session as it
            // was before the call.
            if (!existingAccessToken.isNullOrEmpty()) {
                kmmPreference.putSecureString("access_token", existingAccessToken)
            }
            throw e
        }

        // "access_token" always receives the new token, so later requests use it; the app-token
        // key is updated only for app-token refreshes.
        if (isAppToken) kmmPreference.putSecureString(AppConstants.APP_ACCESS_TOKEN, result)
        kmmPreference.putSecureString("access_token", result)

        loggerRepository.log("Requesting app token, url: ${requestBuilder.url}",
            isError = false,
            endpoint = "Auth/GetToken"
        )
    }

    fun loadAppCountriesSilently() {
        // Fire-and-forget: the coroutine is not tied to any caller, and failures are only printed,
        // so the cache simply stays empty.
        GlobalScope.launch {
            try {
                getCountries()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getCountries(): List<CountryDetail> {
        // An empty cached list counts as not cached, so a server reply with no countries is
        // requested again next time.
        if (!appCountries.isNullOrEmpty()) return appCountries.orEmpty()
        val response = strapiService.postHttpResponse<CountriesListResponse> {
            endpoint("/Metadata/Countries")
        }
        response.handleTokenHeader(kmmPreference)
        appCountries = response.data.countries.orEmpty()
        return response.data.countries.orEmpty()
    }

    suspend fun getStates(countryIso: String): List<StateDetail> {
        val response = strapiService.postHttpResponse<StatesListResponse> {
            endpoint("/Metadata/States/$countryIso")
        }
        response.handleTokenHeader(kmmPreference)
        // States come back sorted by name whatever order the server uses; a missing list gives an
        // empty result.
        return response.data.states.orEmpty().sortedBy { it.name }
    }

    suspend fun findStateByZipCode(countryIso: String, zipCode: String): StateLookupResponse {
        val response = strapiService.postHttpResponse<StateLookupResponse> {
            endpoint("/Address/CityState/$countryIso/$zipCode")
        }
        response.handleTokenHeader(kmmPreference)
        // Unlike the list calls, the response data is returned as received, with no defaulting or
        // sorting.
        return response.data
    }

    private fun isTokenAboutToExpire(expiry: Long): Boolean {
        // A missing, zero or negative config value falls back to 5 minutes.
        val tokenExpiryIntervalMins = remoteConfigs.getLong(AppConstants.RemoteConfigs.TOKEN_EXPIRY_REFRESH_INTERVAL_MINS)
            ?.takeIf { it > 0L } ?: 5L
        val refreshAt = expiry.toInstant().minus(
            value = tokenExpiryIntervalMins,
            unit = DateTimeUnit.MINUTE
        )
        // Example: an expiry at 12:00 with a 5-minute interval gives refreshAt 11:55, so a check
        // at 11:56 returns true and one at 11:50 returns false.
        return Clock.System.now() > refreshAt
    }
}
