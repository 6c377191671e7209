/*
 * Declares the Give screen's state, its user events and its side-effect type, built on the core
 * ViewState, ViewEvent and ViewSideEffect bases.
 */
package com.calvetra.app.presentation.main.give

import androidx.compose.ui.text.input.VisualTransformation
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.components.inputFields.CurrencyAmountInputVisualTransformation
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel

class GiveContract {

    /**
     * The defaults describe the screen before Init: not initialized, logged out, no amount chosen,
     * thank-you view hidden and no reference number. otherAmount is shown through the currency
     * visual transformation.
     */
    data class State(
        val isInitialized: Boolean = false,
        val selectedDonationAmount: PickerItemUIModel? = null,
        val otherAmount: String = "",
        val isUserLoggedIn: Boolean = false,
        val showDonationThankYouView: Boolean = false,
        val donationReferenceNumber: String? = null,
        val visualTransformation: VisualTransformation = CurrencyAmountInputVisualTransformation(),
    ) : ViewState

    /**
     * Each event is a data object with no payload, so two instances of the same event compare
     * equal.
     */
    sealed class Event : ViewEvent {
        data object Init : Event()
        data object NavBarTabClicked : Event()
        data object CreateAccountClicked : Event()
        data object SignInClicked : Event()
        data object DonateTodayClicked : Event()
    }

    sealed class Effect : ViewSideEffect
}
