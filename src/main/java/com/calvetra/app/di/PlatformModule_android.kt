/*
 * Registers Android-only Koin singletons: an analytics manager built from the application context,
 * the shared preference store and an Amplitude key read from remote configuration, plus a Stripe
 * wallet manager. Koin creates each one when it is first requested, so IRemoteConfigs and
 * KmmPreference must already be bound in a loaded module by then.
 */
package com.calvetra.app.di

import com.calvetra.app.payment.StripeWalletManager
import com.calvetra.app.payment.StripeWalletManagerImplementation
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.strapikmm.analytics.AnalyticsManager
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import com.calvetra.app.constants.AppConstants

/**
 * Android bindings, so these use the Android application context.
 */
fun getPlatformModule() = module {
    single {
        val remoteConfigs = get<IRemoteConfigs>()
        val preference = get<KmmPreference>()
        val amplitudeKeyString = remoteConfigs.getString(AppConstants.RemoteConfigs.AMPLITUDE_KEY)
        // A missing remote value is turned into an empty string, so the builder always receives a
        // non-null key.
        AnalyticsManager.Builder(androidApplication(), preference).setAmplitudeService(amplitudeKeyString ?: "").build()
    }
    single<StripeWalletManager> {
        // The first and last arguments are resolved by their parameter types from the Koin graph.
        StripeWalletManagerImplementation(
            get(),
            androidApplication(),
            get()
        )
    }
}
