/*
 * Registers app-wide Koin singletons: the chosen environment, one shared global state object, and
 * string and image resources picked by the environment's brand. The global state is created once
 * and exposed under both its app and core interfaces.
 */
package com.calvetra.app.di

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.presentation.app.globalState.AppGlobalState
import com.calvetra.app.presentation.app.globalState.IAppGlobalState
import com.calvetra.app.presentation.resources.ImageResources
import com.calvetra.app.presentation.resources.JomImageResources
import com.calvetra.app.presentation.resources.JomStringResources
import com.calvetra.app.presentation.resources.CalvetraImageResources
import com.calvetra.app.presentation.resources.CalvetraStringResources
import com.calvetra.app.presentation.resources.StringResources
import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import org.koin.dsl.module

/**
 * Here we define application-specific components
 */
fun appModule(appEnvironment: AppEnvironment) = module {

    single<AppEnvironment> { appEnvironment }

    single<IAppGlobalState> {
        AppGlobalState()
    }
    single<ICoreGlobalState> {
        // Resolves the existing IAppGlobalState single and casts it, so core and app code share
        // one state object instead of two.
        get<IAppGlobalState>() as ICoreGlobalState
    }

    single<StringResources> {
        // The when is an expression, so it must cover every environment; a new environment won't
        // compile until it gets resources here.
        when (appEnvironment) {
            AppEnvironment.CalvetraProd, AppEnvironment.CalvetraDev -> CalvetraStringResources()
            AppEnvironment.JomDev, AppEnvironment.JomProd -> JomStringResources()
        }
    }

    single<ImageResources> {
        when (appEnvironment) {
            AppEnvironment.CalvetraProd, AppEnvironment.CalvetraDev -> CalvetraImageResources()
            AppEnvironment.JomDev, AppEnvironment.JomProd -> JomImageResources()
        }
    }
}
