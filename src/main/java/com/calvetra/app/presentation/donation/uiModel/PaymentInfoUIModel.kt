package com.calvetra.app.presentation.donation.uiModel

import android.os.Parcelable
import com.calvetra.app.domain.models.dontation.paymentMethod.AddPaymentMethodRequest
import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentType
import com.ixbeno.core.utils.CommonParcelize
import java.io.Serializable

/**
 * UI-layer model carrying donation payment info.
 */
@CommonParcelize
data class PaymentInfoUIModel(
    val amount: Double,
    val donationFrequency: DonationFrequency,
    val chargeDay: String? = null,
    val dayOfMonth: Int? = null,
    val paymentOption: PaymentOptionUIModel? = null,
    val cardSummery: String? = null,
    val cartId: String? = null,
    val addPaymentMethodRequest: AddPaymentMethodRequest? = null,
    val isDigitalWallet: Boolean = false,
    val paymentTye: PaymentType? = null
) : Parcelable, Serializable
