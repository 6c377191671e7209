/*
 * Builds a Google Pay launcher for the current app environment and bundles it with optional ready
 * and result callbacks in one remembered StripeOptions holder. rememberStripeOptions gets
 * AppEnvironment from Koin and maps it to a Test or Production Google Pay environment. It
 * registers launcher callbacks that forward to the holder's onReady and onResult. The callbacks
 * read those fields only when they fire, so callers can set the lambdas on the returned holder
 * after composition.
 */
package com.calvetra.app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.calvetra.app.constants.AppEnvironment
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.rememberGooglePayLauncher
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.emptyParametersHolder

@Composable
private fun getStripeOptions(): StripeOptions {
    // With no keys, the same StripeOptions instance survives recompositions, so the launcher and
    // the callbacks below all attach to one object.
    return remember { StripeOptions(null) }
}

// Resolves AppEnvironment from the current Koin scope without injection parameters
@Composable
fun rememberStripeOptions(): StripeOptions {
    val injectionScope = currentKoinScope()
    val currentParameters = rememberUpdatedState<ParametersDefinition?>(null)
    // Keyed on the scope, so AppEnvironment is looked up again only when the Koin scope changes;
    // currentParameters stays null, so the lookup uses empty parameters.
    val appEnvironment = remember(null, injectionScope) {
        injectionScope.get<AppEnvironment> {
            currentParameters.value?.invoke() ?: emptyParametersHolder()
        }
    }
    val environment = getGooglePayEnvironment(appEnvironment)
    val stripeOptions = getStripeOptions()

    val billingAddressConfig = GooglePayLauncher.BillingAddressConfig(
        isRequired = true,
        format = GooglePayLauncher.BillingAddressConfig.Format.Full,
        isPhoneNumberRequired = false
    )

    val config = GooglePayLauncher.Config(
        environment = environment,
        merchantCountryCode = "US",
        merchantName = "Northvale",
        isEmailRequired = false,
        billingAddressConfig = billingAddressConfig,
        existingPaymentMethodRequired = false
    )

    val onGooglePayReady = remember(stripeOptions) {
        // onReady is read at each call, so a lambda set after composition still sees readiness;
        // while it is null the event is dropped.
        GooglePayLauncher.ReadyCallback { isReady ->
            stripeOptions.onReady?.invoke(isReady)
        }
    }

    val resultCallback = remember(stripeOptions) {
        GooglePayLauncher.ResultCallback { result ->
            stripeOptions.onResult?.invoke(result)
        }
    }

    // Reassigned on each recomposition with the launcher held by rememberGooglePayLauncher.
    stripeOptions.googleLauncher = rememberGooglePayLauncher(
        config = config,
        readyCallback = onGooglePayReady,
        resultCallback = resultCallback
    )

    return remember {
        stripeOptions
    }
}

/**
 * Dev environments map to Test and prod ones to Production; the when has no else branch, so each
 * new AppEnvironment value needs its own branch here.
 */
private fun getGooglePayEnvironment(environment: AppEnvironment):GooglePayEnvironment{
    return when(environment){
        AppEnvironment.JomDev -> GooglePayEnvironment.Test
        AppEnvironment.JomProd -> GooglePayEnvironment.Production
        AppEnvironment.CalvetraDev -> GooglePayEnvironment.Test
        AppEnvironment.CalvetraProd -> GooglePayEnvironment.Production
    }
}
