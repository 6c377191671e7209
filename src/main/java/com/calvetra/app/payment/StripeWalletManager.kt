package com.calvetra.app.payment

import com.calvetra.app.util.StripeOptions

/**
 * Call initialize before proceed, because the success path uses the Stripe client that initialize
 * creates.
 */
interface StripeWalletManager {
    fun initialize()
    /**
     * Proceeds with payment processing.
     *
     * @param amount The amount to be charged.
     * @param paymentIntentClientSecret The client secret of the PaymentIntent to confirm.
     * @param onResult Callback to receive the payment status.
     */
    fun proceed(stripeOptions: StripeOptions,amount: Double,paymentIntentClientSecret: String, onResult: (PaymentStatus) -> Unit)
}
