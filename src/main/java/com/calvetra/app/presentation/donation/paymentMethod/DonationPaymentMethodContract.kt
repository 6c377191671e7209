/*
 * Holds the state, events and side effects for a donation payment-method screen that takes either
 * card or bank-account details. The screen sends Event objects, each naming one user action with
 * at most one value, and the resulting screen data lives in the immutable State. The companion
 * object holds shared length limits, a month range and a label string.
 */
package com.calvetra.app.presentation.donation.paymentMethod

import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentMethod
import com.calvetra.app.presentation.donation.paymentMethod.components.AccountTypeUiModel
import com.calvetra.app.presentation.donation.paymentMethod.components.PaymentTypeUiModel
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.calvetra.app.presentation.donation.uiModel.PaymentOptionUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import kotlinx.collections.immutable.ImmutableList

class DonationPaymentMethodContract {

    /**
     * Every field has a default, so State() with no arguments is a valid starting value. The
     * nullable text fields start as null until a value is set. The expiration-validity flags
     * default to true, while the card-number and CVV flags default to false.
     */
    data class State(
        val isInitialized: Boolean = false,
        val showPaymentMethods: Boolean = false,
        val isCardNumberValid: Boolean = false,
        val isValidExpirationYear: Boolean = true,
        val isValidExpirationMonth: Boolean = true,
        val isYearFieldFocused: Boolean = false,
        val isMonthFieldFocused: Boolean = false,
        val isCVVNumberValid: Boolean = false,

        val isSubmitButtonLoading: Boolean = false,
        val isSubmitButtonEnabled: Boolean = false,

        val cardNumber: String? = null,
        val expirationMonth: String? = null,
        val expirationYear: String? = null,
        val cardHolderName: String? = null,
        val ccvValue: String? = null,

        val selectedPaymentOption: PaymentOptionUIModel? = null,
        val paymentOptions: ImmutableList<PaymentOptionUIModel>? = null,
        val paymentInfoUIModel: PaymentInfoUIModel? = null,
        val paymentOptionTitle: String? = null,

        val selectedPaymentMethod: PaymentMethod? = null,
        val selectedPaymentType: PaymentTypeUiModel? = null,
        val selectedAccountType: AccountTypeUiModel? = null,

        val paymentOptionsList: ImmutableList<PaymentMethod>? = null,
        val paymentOptionsPickerList: ImmutableList<PickerItemUIModel>? = null,
        val paymentTypesPickerList: ImmutableList<PaymentTypeUiModel>? = null,
        val accountTypesPickerList: ImmutableList<AccountTypeUiModel>? = null,

        val accountTypeTitle: String? = null,
        val bankName: String? = null,
        val routingNumber: String? = null,
        val accountNumber: String? = null,

        ) : ViewState

    sealed class Event : ViewEvent {
        /**
         * Carries the payment info that State.paymentInfoUIModel can hold, and State.isInitialized
         * starts as false.
         */
        data class Init(val paymentInfoUIModel: PaymentInfoUIModel) : Event()
        data class CardNumberChanged(val value: String) : Event()
        data class ExpirationMonthChanged(val value: String) : Event()
        data class ExpirationYearChanged(val value: String) : Event()
        data class CardNameChanged(val value: String) : Event()
        data object PaymentMethodClicked : Event()
        data class CVVNumberChanged(val value: String) : Event()
        /**
         * Focus changes are separate events from value changes, so an input field can send both
         * kinds independently.
         */
        data class CardNumberFocusChanged(val isFocused: Boolean) : Event()
        data class CVVNumberFocusChanged(val isFocused: Boolean) : Event()
        data class ExpirationMonthFocusChanged(val isFocused: Boolean) : Event()
        data class ExpirationYearFocusChanged(val isFocused: Boolean) : Event()
        /**
         * This and AccountTypeClicked carry no data, so a chosen value has to come from the picker
         * lists held in State.
         */
        data object PaymentTypeClicked : Event()
        data object AccountTypeClicked : Event()
        data class BankNameChanged(val value: String) : Event()
        data class AccountNumberChanged(val value: String) : Event()
        data class RoutingNumberChanged(val value: String) : Event()
        data object BackClicked : Event()
        data object SubmitClicked : Event()
    }

    /**
     * As a sealed class, Effect can only be subclassed in this package and module.
     */
    sealed class Effect : ViewSideEffect {

    }

    companion object {
        /**
         * With YEAR_MAX_LENGTH, expiration entries are limited to two characters each, for example
         * "07" and "27".
         */
        const val MONTH_MAX_LENGTH = 2
        const val YEAR_MAX_LENGTH = 2
        const val CREDIT_CARD_MAX_LENGTH = 16
        /**
         * Together with CVV_MIN_LENGTH, this gives an allowed CVV length of 3 to 4 characters.
         */
        const val CVV_MAX_LENGTH = 4
        const val CVV_MIN_LENGTH = 3

        const val ADD_NEW_PAYMENT_METHOD = "Add New Payment Method"
        /**
         * An IntRange, so a two-character month such as "07" parsed to 7 falls inside it, while 13
         * falls outside.
         */
        val MONTH_RANGE = 1..12
    }
}
