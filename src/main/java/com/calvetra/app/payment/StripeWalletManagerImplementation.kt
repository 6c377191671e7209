package com.calvetra.app.payment

import android.content.Context
import com.calvetra.app.domain.models.dontation.billingAddress.ExpressMethodBillingAddress
import com.calvetra.app.domain.repos.AppConfigurationRepository
import com.calvetra.app.util.StripeOptions
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.retrievePaymentIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calvetra.app.constants.AppConstants

class StripeWalletManagerImplementation(
    private val remoteConfiguration: IRemoteConfigs,
    private val context: Context,
    private val appConfigurationRepository: AppConfigurationRepository
) : StripeWalletManager {

    private lateinit var stripe: Stripe


    /**
     * Initializes the Stripe SDK with the publishable key fetched from the remote configuration.
     */
    override fun initialize() {
        // The key is read in a coroutine, so initialize returns before PaymentConfiguration and
        // stripe are set. A missing key throws inside the coroutine, not to the caller.
        GlobalScope.launch() {
            val key =
                remoteConfiguration.forceGetString(AppConstants.RemoteConfigs.STRIPE_PUBLISHABLE_KEY) ?: error("Stripe publishable key is missing.")
            PaymentConfiguration.init(context, key)
            // stripe is lateinit and retrieveIntentAddress reads it, so this must have run before
            // a Completed result arrives.
            stripe = Stripe(context, key)
        }
    }

    /**
     * Proceeds with payment processing using Stripe's Google Pay launcher.
     *
     * @param amount The amount to be charged.
     * @param paymentIntentClientSecret The client secret of the PaymentIntent to confirm.
     */
    override fun proceed(stripeOptions:StripeOptions,amount: Double,paymentIntentClientSecret: String, onResult: (PaymentStatus) -> Unit) {
        stripeOptions.apply {
            // The handler is set before the sheet is presented, so the launcher's result reaches
            // onResult.
            this.onResult = { result ->
                when (result) {
                    is GooglePayLauncher.Result.Completed -> {
                        // On success, onResult is delayed until the PaymentIntent has been fetched
                        // and its address mapped.
                        retrieveIntentAddress(paymentIntentClientSecret) { address ->
                            onResult(
                                PaymentStatus.Succeeded(
                                address
                                )
                            )
                        }
                    }
                    is GooglePayLauncher.Result.Canceled -> {
                        onResult(PaymentStatus.Canceled)
                    }
                    is GooglePayLauncher.Result.Failed -> {
                        // Uses a fixed text when the error carries no message.
                        onResult(PaymentStatus.Failed(result.error.message ?: "Unknown error"))
                    }
                }
            }
            onReady = { isReady ->
            }
        }

        // Present Google Pay sheet
        stripeOptions.googleLauncher?.presentForPaymentIntent(paymentIntentClientSecret)
    }


    /**
     * Retrieves the billing address from a PaymentIntent and maps it to our internal model.
     *
     * @param paymentIntentClientSecret The PaymentIntent client secret.
     * @param callback Callback with the mapped ExpressMethodBillingAddress.
     */
    private fun retrieveIntentAddress(
        paymentIntentClientSecret: String,
        callback: (ExpressMethodBillingAddress) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // Fetch countries from the app configuration repo
            var countries = appConfigurationRepository.getCountries()

            // Retrieve PaymentIntent from Stripe
            val paymentIntent = stripe.retrievePaymentIntent(
                clientSecret = paymentIntentClientSecret,
                expandFields = listOf("payment_method")
            )
            // paymentMethod is filled only because payment_method was expanded. Any null level
            // leaves every address field null.
            val paymentAddress = paymentIntent.paymentMethod?.billingDetails?.address

            // Resolve full country name using ISO2/ISO3 codes
            val countryFullName = countries.firstOrNull {
                // The country may come as an ISO2 or ISO3 code, so "US" and "USA" both match one
                // entry. With no match, the raw code becomes the name.
                it.iso2Code == paymentAddress?.country || it.iso3Code == paymentAddress?.country
            }?.name ?: paymentAddress?.country

            // Map to custom model: line1, line2, city, state, postal code, country name, country code
            val newAddress = ExpressMethodBillingAddress(
                paymentAddress?.line1,
                paymentAddress?.line2,
                paymentAddress?.city,
                paymentAddress?.state,
                paymentAddress?.postalCode,
                countryFullName,
                paymentAddress?.country
            )
            // The fetch runs on IO, but the callback is delivered on Main.
            withContext(Dispatchers.Main){
                callback(newAddress)
            }
        }
    }

}
