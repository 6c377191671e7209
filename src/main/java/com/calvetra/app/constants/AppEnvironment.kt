/*
 * Defines the fixed set of backends and app identities the app can run as, each a data object that
 * hands URLs, log level, store and bundle ids, link domain and org code to the sealed base. The
 * base forwards its overriding properties to CoreEnvironment, while the rest stay local to this
 * class. The extension at the end turns an environment's org into the app token request, so
 * switching environment also switches that source code. Because the class is sealed, a when over
 * environments can cover all four objects without an else branch.
 */
package com.calvetra.app.constants

import com.calvetra.app.domain.models.auth.AppTokenRequest
import com.ixbeno.core.CoreEnvironment
import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel

/**
 * Parameters with defaults may be left out: config expiry of 24 * 60 = 1440 minutes, a null
 * force-update key, real error messages shown, and null subscriptions. The CoreEnvironment call
 * passes arguments by position, so its order (title before baseUrl) must match CoreEnvironment's
 * own parameters, not this list.
 */
sealed class AppEnvironment(
    override val baseUrl: String,
    override val title: String,
    override val networkLogLevel: NetworkLogLevel,
    override val appConfigurationExpirationInMinutes: Long = 24 * 60 /* 1 day */,
    override val currentAppConfigurationVersion: Int,
    override val forceUpdateRemoteConfigKey: String? = null,
    override val iosAppStoreId: String,
    val iosBundleId: String,
    val storageName: String,
    val androidAppId: String,
    val dynamicLinksDomain: String,
    val liveUrl: String,
    val org: String,
    val shouldShowActualErrorMessages: Boolean = true,
    val targetEmailURL: String,
    val subscriptions: String? = null,
) : CoreEnvironment(
    title, baseUrl, networkLogLevel, iosAppStoreId, forceUpdateRemoteConfigKey, currentAppConfigurationVersion, appConfigurationExpirationInMinutes
) {
    // PROD
    data object JomProd: AppEnvironment(
        title = "Ministry",
        baseUrl = "https://crmapi.church.example/api/v2",
        networkLogLevel = NetworkLogLevel.ALL,
        currentAppConfigurationVersion = 1,
        forceUpdateRemoteConfigKey = AppConstants.RemoteConfigs.RECOMMENDED_APP_VERSIONS,
        iosAppStoreId = "YOUR_MINISTRY_APP_STORE_ID",
        iosBundleId = "com.example.ministry.iphone-app",
        storageName = "Ministry",
        androidAppId = "com.example.ministry.app",
        dynamicLinksDomain = "links.ministry.example",
        liveUrl = "https://ministry.live.example/",
        org = "Ministry.example",
        targetEmailURL = "https://www.ministry.example/set-password",
        subscriptions = "jom",
    )

    /**
     * The only shown environment that sets shouldShowActualErrorMessages to false; it shares its
     * production baseUrl with the Ministry production object and differs in ids, domains and org.
     */
    data object CalvetraProd: AppEnvironment(
        title = "Church",
        baseUrl = "https://crmapi.church.example/api/v2",
        networkLogLevel = NetworkLogLevel.ALL,
        currentAppConfigurationVersion = 1,
        forceUpdateRemoteConfigKey = AppConstants.RemoteConfigs.RECOMMENDED_APP_VERSIONS,
        iosAppStoreId = "YOUR_CHURCH_APP_STORE_ID",
        iosBundleId = "com.example.church.iphone-app",
        storageName = "Church",
        androidAppId = "com.example.church.app",
        dynamicLinksDomain = "links.church.example",
        liveUrl = "https://church.live.example/",
        org = "Church.example",
        shouldShowActualErrorMessages = false,
        targetEmailURL = "https://www.church.example/set-password",
        subscriptions = "lch",
    )

    // DEV
    data object JomDev: AppEnvironment(
        title =  "MinistryDev",
        baseUrl = "https://crmapi-test.church.example/api/v2",
        networkLogLevel = NetworkLogLevel.ALL,
        currentAppConfigurationVersion = 1,
        forceUpdateRemoteConfigKey = AppConstants.RemoteConfigs.RECOMMENDED_APP_VERSIONS,
        iosAppStoreId = "YOUR_MINISTRY_APP_STORE_ID",
        iosBundleId = "com.example.ministry.iphone-app.dev",
        storageName = "MinistryDev",
        androidAppId = "com.example.ministry.app.dev",
        dynamicLinksDomain = "links.ministry.example",
        liveUrl = "https://ministry.live.example/",
        org = "Ministry.example",
        targetEmailURL = "https://www.ministry.example/set-password",
        subscriptions = "jom",
    )

    /**
     * Points at the test backend host like the Ministry dev object; its iosBundleId ends in .dev2
     * while androidAppId ends in .dev.
     */
    data object CalvetraDev: AppEnvironment(
        title =  "ChurchDev",
        baseUrl = "https://crmapi-test.church.example/api/v2",
        networkLogLevel = NetworkLogLevel.ALL,
        currentAppConfigurationVersion = 1,
        forceUpdateRemoteConfigKey = AppConstants.RemoteConfigs.RECOMMENDED_APP_VERSIONS,
        iosAppStoreId = "YOUR_CHURCH_APP_STORE_ID",
        iosBundleId = "com.example.church.iphone-app.dev2",
        storageName = "ChurchDev",
        androidAppId = "com.example.church.app.dev",
        dynamicLinksDomain = "links.church.example",
        liveUrl = "https://church.live.example/",
        org = "Church.example",
        targetEmailURL = "https://www.church.example/set-password",
        subscriptions = "lch",
    )
}

/**
 * The environment's org is the source code the backend knows the app by.
 */
fun AppEnvironment.getAppTokenRequest() = AppTokenRequest(sourcecode = org)
