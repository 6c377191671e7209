package com.calvetra.app.di

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.deepLink.DEEP_LINK_PARSERS
import com.calvetra.app.domain.models.error.AppError
import com.ixbeno.core.di.coreModule
import dev.gitlive.firebase.auth.ActionCodeSettings
import dev.gitlive.firebase.auth.AndroidPackageName
import org.koin.core.module.Module

/**
 * Modules shared by all platforms; initKoin adds getPlatformModule(). Auth action links are handled in
 * this app and target its package and bundle id. The link domain and storage name come from the
 * environment, and links are parsed by DEEP_LINK_PARSERS.
 */
fun getCommonModules(environment: AppEnvironment): List<Module> = listOf(
    repositoriesModule,
    viewModelsModule,
    helpersModule,
    appModule(environment),
    coreModule(
        environment = environment,
        actionCodeSettings = ActionCodeSettings(
            url = "",
            androidPackageName = AndroidPackageName(
                packageName = environment.androidAppId,
                installIfNotAvailable = true,
                minimumVersion = "1"
            ),
            dynamicLinkDomain = environment.dynamicLinksDomain,
            handleCodeInApp = true,
            iOSBundleId = environment.iosBundleId
        ),
        appStorageName = environment.storageName,
        shouldShowActualErrorMessages = environment.shouldShowActualErrorMessages,
        errorClass = AppError::class,
        deepLinkParsers = DEEP_LINK_PARSERS
    ),
)
