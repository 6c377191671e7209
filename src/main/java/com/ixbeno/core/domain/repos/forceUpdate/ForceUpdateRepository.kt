/*
 * Loads a versions list from one of two sources, takes the Android entry and compares the
 * installed versionName with its minimum and recommended versions using compareVersions.
 */
package com.ixbeno.core.domain.repos.forceUpdate

import android.content.Context
import com.ixbeno.core.CoreEnvironment
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.strapikmm.appconfigversion.AppClient
import com.ixbeno.strapikmm.appconfigversion.AppConfigurationVersion
import com.ixbeno.strapikmm.appconfigversion.AppVersion
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.repos.AppConfigurationRepository
import kotlinx.serialization.Serializable

/**
 * Private shape so both sources decode into the same AppConfigurationVersion.
 */
@Serializable
private data class AppVersions(override val applicationVersions: List<AppVersion>) : AppConfigurationVersion

/**
 * Decides whether this build must or should be updated, from the versions list that the remote
 * configs (under the environment's forceUpdateRemoteConfigKey) or the Strapi app configuration
 * publish for Android.
 */
class ForceUpdateRepository(
    private val coreEnvironment: CoreEnvironment,
    private val context: Context,
    private val appConfigurationRepository: AppConfigurationRepository,
    private val remoteConfigs: IRemoteConfigs,
) {
    val storeUrl: String get() = "https://play.google.com/store/apps/details?id=${context.packageName}"

    /** Null when this version is the recommended one or newer. */
    suspend fun checkForUpdates(source: AppUpdateSource): ForceUpdateResponse? {
        val versions: AppConfigurationVersion = when (source) {
            AppUpdateSource.REMOTE_CONFIGS -> {
                // No configured key, or no value under it, ends the check with null.
                val key = coreEnvironment.forceUpdateRemoteConfigKey ?: return null
                val json = remoteConfigs.forceGetString(key) ?: return null
                // Unknown keys are ignored, but JSON that doesn't fit AppVersions throws out of
                // checkForUpdates.
                jsonWithIgnoredUnknownKeys.decodeFromString(AppVersions.serializer(), json)
            }
            AppUpdateSource.STRAPI_CONFIGS -> appConfigurationRepository.loadAppConfiguration<AppVersions>()
        }
        // No Android entry means no update to report.
        val android = versions.applicationVersions.firstOrNull { it.client == AppClient.ANDROID } ?: return null
        // A null versionName becomes "", which compareVersions reads as 0, older than any version
        // above 0.
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        // Below the minimum is required; below only the recommended is optional. With current
        // "1.4", minimum "1.2" and recommended "1.5", isRequired is false and a response still
        // comes back.
        val isRequired = compareVersions(current, android.minimumVersion) < 0
        if (!isRequired && compareVersions(current, android.recommendedVersion) >= 0) return null
        return ForceUpdateResponse(android.message.orEmpty(), isRequired, coreEnvironment.iosAppStoreId)
    }
}

/** Compares dotted version names part by part as numbers: "1.10" is newer than "1.9". */
internal fun compareVersions(first: String, second: String): Int {
    // Parts that aren't numbers count as 0, so "1.2-beta" compares equal to "1.0".
    val firstParts = first.split(".").map { it.toIntOrNull() ?: 0 }
    val secondParts = second.split(".").map { it.toIntOrNull() ?: 0 }
    // Missing parts count as 0, so "1.0" equals "1.0.0"; the first differing part decides, and its
    // sign is returned.
    for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
        val compared = firstParts.getOrElse(i) { 0 }.compareTo(secondParts.getOrElse(i) { 0 })
        if (compared != 0) return compared
    }
    return 0
}
