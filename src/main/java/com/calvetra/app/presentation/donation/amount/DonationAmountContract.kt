/*
 * Declares the contract for the donation amount screen: the events the UI can send, the immutable
 * state it renders, a side-effect base type and a shared delay constant. State is a data class, so
 * changes are made by copying it with new values.
 */
package com.calvetra.app.presentation.donation.amount

import com.calvetra.app.presentation.donation.uiModel.DonationFrequency
import com.calvetra.app.presentation.donation.uiModel.DonationTypePickerItem
import com.calvetra.app.util.StripeOptions
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.ImmutableList

class DonationAmountContract {
    sealed class Event : ViewEvent {

        /**
         * Init carries whether the flow starts as a recurring donation.
         */
        data class Init(val isRecurringDonation: Boolean) : Event()

        data class KeyboardVisibilityChanged(val isVisible: Boolean) : Event()

        data object BackClicked : Event()

        /** User changed the donation amount field. */
        data class DonationValueChanged(val value: String?) : Event()

        data object DonationTypeClicked : Event()

        /** User selected an item by its position in the donation list. */
        data class DonationItemClicked(val index: Int) : Event()

        data object DonationFrequencyClicked : Event()

        data object ChargeDayPickerClicked : Event()

        data object NextClicked : Event()

        /**
         * The Google Pay and Apple Pay events each carry their own StripeOptions, so a wallet
         * payment gets its configuration from the event itself.
         */
        data class GooglePayClicked(val stripeOptions: StripeOptions) : Event()

        data class ApplePayClicked(val stripeOptions: StripeOptions) : Event()

    }

    /**
     * Every field has a default, so State() is a valid blank state. showChargeDaysPicker is
     * computed from donationFrequency only when the constructor is called; copy(donationFrequency
     * = ...) keeps the old flag unless the flag is also passed.
     */
    data class State(
        // App flow flags
        val isInitialized: Boolean = false,

        // Keyboard/UI
        val isKeyboardOpen: Boolean = false,

        // Donation info
        val donationValue: String? = null,
        val canSubmit: Boolean = false,
        val donationList: ImmutableList<Int>? = null,

        // Donation frequency
        val donationFrequency: PickerItemUIModel? = null,
        val selectedDonationType: DonationTypePickerItem? = null,
        val donationsFrequenciesList: ImmutableList<PickerItemUIModel>? = null,

        // Donation Types
        val donationTypes: ImmutableList<DonationTypePickerItem>? = null,
        val shouldShowDonationTypes: Boolean = false,

        // Charge day picker, shown by default only for recurring donations
        val showChargeDaysPicker: Boolean = donationFrequency?.key == DonationFrequency.RECURRING.key,
        val currentChargeDay: PickerItemUIModel? = null,
        val chargeDaysList: ImmutableList<PickerItemUIModel>? = null,

        val showGooglePayButton: Boolean = false,
        val showApplePayButton: Boolean = false,

        ) : ViewState

    /**
     * Effect declares no subclasses here; it only implements ViewSideEffect.
     */
    sealed class Effect : ViewSideEffect

    companion object {
        /**
         * 150 milliseconds, stored as a kotlin.time Duration.
         */
        val GO_BACK_DELAY: Duration = 150.toDuration(DurationUnit.MILLISECONDS)
    }
}
