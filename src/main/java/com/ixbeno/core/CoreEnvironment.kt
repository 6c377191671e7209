package com.ixbeno.core

import com.ixbeno.strapikmm.datasource.network.NetworkLogLevel

/**
 * What the library needs to know about the app it runs in. The app passes the first seven values
 * by position; the notification values keep their defaults unless an app overrides them.
 */
open class CoreEnvironment(
    open val title: String,
    open val baseUrl: String,
    open val networkLogLevel: NetworkLogLevel,
    open val iosAppStoreId: String,
    open val forceUpdateRemoteConfigKey: String?,
    open val currentAppConfigurationVersion: Int,
    open val appConfigurationExpirationInMinutes: Long,
    open val remoteNotificationIcon: Int? = null,
    open val showRemoteNotifications: Boolean = true,
)
