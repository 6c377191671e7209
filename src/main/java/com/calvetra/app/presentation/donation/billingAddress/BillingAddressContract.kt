/*
 * Defines the messages and screen state for a billing address form in an event, state and
 * side-effect pattern. User actions arrive as Event values, and the visible form is one immutable
 * State value. State holds the typed fields, the country and state choices, a coroutine Job for a
 * city-and-state lookup, and the submit flags.
 */
package com.calvetra.app.presentation.donation.billingAddress

import com.calvetra.app.domain.models.user.StateDetail
import com.calvetra.app.presentation.donation.billingAddress.models.CountryPickerItem
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job

class BillingAddressContract {
    /**
     * Each field event carries the new raw text, and the object events carry nothing.
     */
    sealed class Event : ViewEvent {
        data class Init(val paymentInfoUIModel: PaymentInfoUIModel) : Event()
        data object BackClicked : Event()
        data object CountryClicked : Event()
        data class FirstNameChanged(val value: String) : Event()
        data class LastNameChanged(val value: String) : Event()
        data class AddressLine1Changed(val value: String) : Event()
        data class AddressLine2Changed(val value: String) : Event()
        data class ZipCodeChanged(val value: String) : Event()
        data class CityChanged(val value: String) : Event()
        data object ReviewDonationCLicked : Event()
    }

    /**
     * Defaults describe the form before setup: empty text fields, no country lists, and submit
     * disabled and not loading.
     */
    data class State(
        val isInitialized: Boolean = false,
        val paymentInfoUIModel: PaymentInfoUIModel? = null,

        val firstName: String = "",
        val lastName: String = "",
        val addressLine1: String = "",
        val addressLine2: String = "",
        val zipCode: String = "",
        val city: String = "",
        val hasStates: Boolean = false,

        val countries: ImmutableList<CountryPickerItem>? = null,
        val selectedCountry: CountryPickerItem? = null,
        val states: List<StateDetail>? = null,
        val selectedState: StateDetail? = null,
        val getCityStateJob: Job? = null,

        val isSubmitLoading: Boolean = false,
        val isSubmitEnabled: Boolean = false,
    ) : ViewState

    sealed class Effect : ViewSideEffect

    companion object {
        /**
         * Length of the city-and-state lookup debounce, kept in the companion so callers need no
         * contract instance.
         */
        const val GET_CITY_AND_STATE_DEBOUNCE = 300L
    }
}
