// Stand-in for Stripe's publishable-key setting (com.stripe.android), billing: it keeps the key.
package com.stripe.android

import android.content.Context

object PaymentConfiguration {
    var publishableKey: String? = null
        private set

    fun init(context: Context, publishableKey: String) {
        // Memory only; Stripe persists it.
        this.publishableKey = publishableKey
    }
}
