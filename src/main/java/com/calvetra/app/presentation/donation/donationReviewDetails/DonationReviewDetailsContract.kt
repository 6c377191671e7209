/*
 * Groups the view state and the incoming events of the donation review details screen under the
 * shared base contract types. Init carries a PaymentInfoUIModel, SubmitClicked carries
 * StripeOptions, and BackClicked carries no data.
 */
package com.calvetra.app.presentation.donation.donationReviewDetails

import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.calvetra.app.util.StripeOptions
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class DonationReviewDetailsContract {

    /**
     * Every field has a default, so a fresh State starts with isInitialized false and all payment
     * details null.
     */
    data class State(
        val isInitialized: Boolean = false,
        val paymentInfoUIModel: PaymentInfoUIModel? = null,
        val paymentIntentSecret: String? = null,
        val donationAmount: String? = null,
        val donationFrequency: String? = null,
        val paymentOptionTitle: String? = null,
    ) : ViewState

    sealed class Effect : ViewSideEffect

    sealed class Event : ViewEvent {
        data class Init(val paymentInfoUIModel: PaymentInfoUIModel) : Event()
        data class SubmitClicked(val stripeOptions: StripeOptions) : Event()
        data object BackClicked : Event()
    }
}
