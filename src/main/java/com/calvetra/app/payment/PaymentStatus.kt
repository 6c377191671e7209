/*
 * Models the three outcomes of a wallet payment: success with an optional billing address,
 * cancellation, or failure with a message.
 */
package com.calvetra.app.payment

import com.calvetra.app.domain.models.dontation.billingAddress.ExpressMethodBillingAddress

sealed class PaymentStatus {
    data class Succeeded(val billingAddress: ExpressMethodBillingAddress?) : PaymentStatus()
    data object Canceled : PaymentStatus()
    data class Failed(val error: String) : PaymentStatus()
}
