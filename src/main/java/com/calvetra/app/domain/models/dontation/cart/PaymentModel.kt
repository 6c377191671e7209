/*
 * Holds an optional payment method that kotlinx.serialization reads and writes under the JSON key
 * "Method", left null when the key is missing.
 */
package com.calvetra.app.domain.models.dontation.cart

import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentModel(
    @SerialName("Method")
    val method: PaymentMethod? = null
)
