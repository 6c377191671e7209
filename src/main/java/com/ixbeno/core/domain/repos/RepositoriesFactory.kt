/*
 * Construction also writes process-wide settings, the network log level, whether real error
 * messages show and the error class, so the last factory built decides them for all services.
 */
package com.ixbeno.core.domain.repos

import android.content.Context
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.ixbeno.caching.datasource.database.AppDatabase
import com.ixbeno.caching.datasource.database.LocalDataRepository
import com.ixbeno.core.CoreEnvironment
import com.ixbeno.strapikmm.datasource.network.NetworkLogConfiguration
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.errorhandling.ErrorMapper
import com.ixbeno.strapikmm.errorhandling.SerializableNetworkError
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import kotlin.reflect.KClass

/**
 * Builds the network and storage objects once for the whole app: the preferences under the app's
 * storage name, the SQLite cache, and the Strapi service for the environment's base URL. Error
 * replies are read as errorClass.
 */
class RepositoriesFactory(
    applicationContext: Context,
    coreEnvironment: CoreEnvironment,
    appStorageName: String,
    shouldShowActualErrorMessages: Boolean,
    errorClass: KClass<out SerializableNetworkError>,
) {
    val sharedPreference: KmmPreference = KmmPreference(applicationContext, appStorageName)

    /**
     * synchronous() adapts the suspending schema to the Android driver, which creates the tables
     * in the appStorageName.db file on first open.
     */
    private val sqlDriver: SqlDriver = AndroidSqliteDriver(AppDatabase.Schema.synchronous(), applicationContext, "$appStorageName.db")

    val strapiService: StrapiService

    /**
     * Property initializers run first, so sharedPreference and sqlDriver exist here; the global
     * settings are written before the service is created.
     */
    init {
        NetworkLogConfiguration.logLevel = coreEnvironment.networkLogLevel
        NetworkLogConfiguration.shouldShowActualErrorMessages = shouldShowActualErrorMessages
        ErrorMapper.errorClass = errorClass
        // One LocalDataRepository over the shared driver becomes the service's cache.
        strapiService = StrapiService(coreEnvironment.baseUrl, null, sharedPreference, LocalDataRepository(sqlDriver))
    }
}
