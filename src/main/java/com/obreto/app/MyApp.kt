/*
 * Starts Koin when the process starts, passing the Ministry production environment to initKoin and
 * registering the application context.
 */
package com.obreto.app

import android.app.Application
import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.di.initKoin
import org.koin.android.ext.koin.androidContext

class MyApp: Application() {

    override fun onCreate() {
        super.onCreate()

        // Initialize Koin
        initKoin(AppEnvironment.JomProd) {
            androidContext(this@MyApp)
        }
    }

}
