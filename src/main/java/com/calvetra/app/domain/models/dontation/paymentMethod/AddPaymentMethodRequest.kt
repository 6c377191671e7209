/*
 * Carries the payer's first and last name with the payment method to add, serialized as JSON under
 * capitalized keys.
 */
package com.calvetra.app.domain.models.dontation.paymentMethod

import android.os.Parcelable
import com.ixbeno.core.utils.CommonParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implements both Parcelable and java.io.Serializable, so the same request can go through Android
 * parcels or Java serialization.
 */
@CommonParcelize
@Serializable
data class AddPaymentMethodRequest(
    @SerialName("FirstName")
    val firstName: String,
    @SerialName("LastName")
    val lastName: String,
    @SerialName("PaymentMethod")
    val paymentMethod: AddPaymentMethodModel
) : Parcelable, java.io.Serializable
