// Stand-in for Stripe's Google Pay sheet (com.stripe.android.googlepaylauncher), billing: it
// answers unpaid, so presentForPaymentIntent reports Canceled unless a test sets nextResult.
package com.stripe.android.googlepaylauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

enum class GooglePayEnvironment { Production, Test }

class GooglePayLauncher(
    val config: Config,
    private val readyCallback: ReadyCallback,
    private val resultCallback: ResultCallback,
) {
    init {
        // Always ready; Stripe asks Google Pay first.
        readyCallback.onReady(true)
    }

    fun presentForPaymentIntent(clientSecret: String) {
        // Shows no sheet and ignores the secret; Stripe shows Google Pay and confirms the intent.
        resultCallback.onResult(nextResult)
    }

    sealed class Result {
        data object Completed : Result()
        data object Canceled : Result()
        data class Failed(val error: Throwable) : Result()
    }

    fun interface ReadyCallback {
        fun onReady(isReady: Boolean)
    }

    fun interface ResultCallback {
        fun onResult(result: Result)
    }

    data class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String,
        val isEmailRequired: Boolean = false,
        val billingAddressConfig: BillingAddressConfig = BillingAddressConfig(),
        val existingPaymentMethodRequired: Boolean = true,
    )

    data class BillingAddressConfig(
        val isRequired: Boolean = false,
        val format: Format = Format.Min,
        val isPhoneNumberRequired: Boolean = false,
    ) {
        enum class Format { Min, Full }
    }

    companion object {
        /** What the next presentForPaymentIntent reports; only a test's own call sets it. */
        var nextResult: Result = Result.Canceled
    }
}

@Composable
fun rememberGooglePayLauncher(
    config: GooglePayLauncher.Config,
    readyCallback: GooglePayLauncher.ReadyCallback,
    resultCallback: GooglePayLauncher.ResultCallback,
): GooglePayLauncher = remember(config) { GooglePayLauncher(config, readyCallback, resultCallback) }
