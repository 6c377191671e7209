// Stand-in for Stripe's payment models (com.stripe.android.model), billing: an intent, its payment
// method and that method's billing address.
package com.stripe.android.model

data class PaymentIntent(val clientSecret: String?, val paymentMethod: PaymentMethod?)

data class PaymentMethod(val billingDetails: BillingDetails?) {
    data class BillingDetails(val address: Address?)
}

data class Address(
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
)
