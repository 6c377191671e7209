// Stand-in for the Stripe API client (com.stripe.android), billing: nothing is paid here, so a
// retrieved PaymentIntent carries no payment method.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentIntent

class Stripe(context: Context, val publishableKey: String)

/**
 * Makes no request; Stripe fetches the intent.
 */
suspend fun Stripe.retrievePaymentIntent(clientSecret: String, expandFields: List<String> = emptyList()): PaymentIntent =
    PaymentIntent(clientSecret, paymentMethod = null)
