/*
 * Starts the global Koin container with the common modules plus the platform module.
 */
package com.calvetra.app.di

import com.calvetra.app.constants.AppEnvironment
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration

fun initKoin(
    environment: AppEnvironment,
    appDeclaration: KoinAppDeclaration = {}
): KoinApplication = startKoin {
    // Runs the caller's setup, such as the Android context, before the modules load.
    appDeclaration()
    modules(getCommonModules(environment) + getPlatformModule())
}
