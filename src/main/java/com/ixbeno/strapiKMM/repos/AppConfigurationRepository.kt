/*
 * Returns the app configuration from preferences while it is fresh; otherwise it fetches the
 * configuration, stores its JSON and the fetch time, and returns it.
 */
package com.ixbeno.strapikmm.repos

import android.content.Context
import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import kotlinx.datetime.Clock
import kotlinx.serialization.serializer

/**
 * The app configuration (GET /app-configuration), kept in preferences and fetched again once it is
 * older than expirationTime minutes.
 */
class AppConfigurationRepository(
    context: Context,
    @PublishedApi internal val strapiService: StrapiService,
    @PublishedApi internal val kmmPreference: KmmPreference,
    @PublishedApi internal val expirationTime: Long,
) {
    suspend inline fun <reified T> loadAppConfiguration(noinline appConfigurationQueryBuilder: StrapiQueryBuilder.() -> Unit = {}): T {
        val now = Clock.System.now().toEpochMilliseconds()
        val storedAt = kmmPreference.getString(APP_CONFIGURATION_TIME_KEY)?.toLongOrNull()
        val stored = kmmPreference.getString(APP_CONFIGURATION_KEY)
        // Fresh means younger than expirationTime minutes: with 60, the limit is 3,600,000 ms, and
        // an entry exactly that old is fetched again. A missing or non-numeric time always
        // fetches.
        if (stored != null && storedAt != null && now - storedAt < expirationTime * 60_000) {
            return jsonWithIgnoredUnknownKeys.decodeFromString(serializer<T>(), stored)
        }
        val configuration = StrapiServiceGetAppConfigurationInlinedGet1<T>(strapiService, appConfigurationQueryBuilder).data
        kmmPreference.putString(APP_CONFIGURATION_KEY, jsonWithIgnoredUnknownKeys.encodeToString(serializer<T>(), configuration))
        // The time is written after the configuration, so it never marks an entry that was not
        // stored.
        kmmPreference.putString(APP_CONFIGURATION_TIME_KEY, now.toString())
        return configuration
    }

    companion object {
        const val APP_CONFIGURATION_KEY = "APP_CONFIGURATION"
        const val APP_CONFIGURATION_TIME_KEY = "APP_CONFIGURATION_TIME"
    }
}
