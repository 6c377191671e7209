/*
 * Runs the payment-method step of a donation: the user keeps a saved method or fills in a new card
 * or bank account, then moves on to the review or to the billing address. Screen events arrive in
 * handleEvents, and every form edit goes through updateForm, so the submit button is recomputed
 * from the newest fields. Init has to come first, since it fills the type pickers, loads the saved
 * methods and starts watching picker-sheet results. Pickers are sheets pushed on the nav stack;
 * handleAddNewMethodPicked and updateNextState are public, unlike the other handlers, so code
 * outside the class can reach them.
 */
package com.calvetra.app.presentation.donation.paymentMethod

import com.calvetra.app.MR
import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.models.dontation.paymentMethod.AddPaymentMethodModel
import com.calvetra.app.domain.models.dontation.paymentMethod.AddPaymentMethodRequest
import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentMethod
import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentType
import com.calvetra.app.domain.models.dontation.recurringDonations.generateSummary
import com.calvetra.app.domain.models.dontation.recurringDonations.getPaymentType
import com.calvetra.app.domain.models.dontation.recurringDonations.toAddPaymentMethodModel
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.donation.billingAddress.BillingAddressScreen
import com.calvetra.app.presentation.donation.donationReviewDetails.DonationReviewDetailsScreen
import com.calvetra.app.presentation.donation.helper.DonationContentProvider
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Companion.ADD_NEW_PAYMENT_METHOD
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Companion.CREDIT_CARD_MAX_LENGTH
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Companion.CVV_MAX_LENGTH
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Companion.CVV_MIN_LENGTH
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Companion.MONTH_MAX_LENGTH
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Companion.MONTH_RANGE
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Companion.YEAR_MAX_LENGTH
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Effect
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.Event
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract.State
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.ixbeno.core.presentation.components.wheelPicker.datetime.now
import com.ixbeno.core.presentation.itemPicker.ItemPickerSheet
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.LocalDate

/**
 * State keeps both the saved-method choice and the new-method form; showPaymentMethods true means
 * the form is in use, which is how updateNextState and handleSubmitClick read it.
 */
class DonationPaymentMethodViewModel(
    private val contentProvider: DonationContentProvider,
    private val donationRepository: DonationRepository
) : BaseViewModel<State, Event, Effect>() {

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.Init -> init(event.paymentInfoUIModel)
            Event.BackClicked -> navManager.goBack()
            Event.PaymentMethodClicked -> handlePaymentMethodClick()
            Event.PaymentTypeClicked -> handlePaymentTypeClick()
            Event.AccountTypeClicked -> handleAccountTypeClick()
            is Event.CardNameChanged -> updateForm { copy(cardHolderName = event.value) }
            is Event.CardNumberChanged -> updateForm {
                // Longer input is cut to CREDIT_CARD_MAX_LENGTH, and the number counts as valid
                // only at exactly that length, so any shorter number keeps submit disabled.
                val value = event.value.take(CREDIT_CARD_MAX_LENGTH)
                copy(cardNumber = value, isCardNumberValid = value.length == CREDIT_CARD_MAX_LENGTH)
            }
            is Event.CVVNumberChanged -> updateForm {
                val value = event.value.take(CVV_MAX_LENGTH)
                // Valid for any length from CVV_MIN_LENGTH to CVV_MAX_LENGTH; the value was
                // already cut to the maximum, so only a too-short CVV fails.
                copy(ccvValue = value, isCVVNumberValid = value.length in CVV_MIN_LENGTH..CVV_MAX_LENGTH)
            }
            is Event.ExpirationMonthChanged -> updateForm { copy(expirationMonth = event.value.take(MONTH_MAX_LENGTH)) }
            is Event.ExpirationYearChanged -> updateForm { copy(expirationYear = event.value.take(YEAR_MAX_LENGTH)) }
            // The month and year errors show whenever their flag is false, so they are only
            // checked once the field loses focus.
            is Event.ExpirationMonthFocusChanged -> setState {
                // While focused, or while empty, the flag stays true; leaving the field holding
                // "ab" gives a null month, which is not in MONTH_RANGE, so the error appears.
                copy(
                    isMonthFieldFocused = event.isFocused,
                    isValidExpirationMonth = event.isFocused || expirationMonth.isNullOrEmpty() || isMonthValid(expirationMonth)
                )
            }
            is Event.ExpirationYearFocusChanged -> setState {
                // Same rule as the month: only a non-empty year that fails isYearValid turns the
                // flag false, and only once focus leaves.
                copy(
                    isYearFieldFocused = event.isFocused,
                    isValidExpirationYear = event.isFocused || expirationYear.isNullOrEmpty() || isYearValid(expirationYear)
                )
            }
            // The card number and CVV are checked as they change.
            is Event.CardNumberFocusChanged, is Event.CVVNumberFocusChanged -> Unit
            is Event.BankNameChanged -> updateForm { copy(bankName = event.value) }
            is Event.AccountNumberChanged -> updateForm { copy(accountNumber = event.value) }
            is Event.RoutingNumberChanged -> updateForm { copy(routingNumber = event.value) }
            Event.SubmitClicked -> handleSubmitClick()
        }
    }

    /**
     * Stores the donation being paid for; until then handleSubmitClick returns at once and the
     * type pickers open nothing, since their lists are still null.
     */
    private fun init(paymentInfoUIModel: PaymentInfoUIModel) {
        // Init can arrive more than once; the guard keeps the nav-result collectors single.
        if (currentState.isInitialized) return
        setState {
            copy(
                isInitialized = true,
                paymentInfoUIModel = paymentInfoUIModel,
                paymentTypesPickerList = contentProvider.getPaymentTypesList().toImmutableList(),
                accountTypesPickerList = contentProvider.getAccountTypesList().toImmutableList()
            )
        }
        // Runs inside executeCatching and calls updateNextState itself once the methods are in
        // state.
        loadPaymentMethods()
        // Captured so each lambda below passes the view model itself, whatever receiver
        // executeSilent gives its block.
        val viewModel = this
        executeSilent { navManager.observePaymentMethodResults(viewModel) }
        executeSilent { navManager.observePaymentTypeResults(viewModel) }
        executeSilent { navManager.observeAccountTypeResults(viewModel) }
    }

    /**
     * The saved methods are listed with an "add new" entry last. With no saved method the new
     * method form opens at once.
     */
    private fun loadPaymentMethods() = executeCatching {
        // If this throws, executeCatching takes the failure and the lists stay null, so tapping
        // the payment method does nothing.
        val methods = donationRepository.getPaymentMethods()
        // The ADD_NEW_PAYMENT_METHOD id marks this entry as the add-new choice; it never goes into
        // paymentOptionsList.
        val addNewMethod = PaymentMethod(
            id = ADD_NEW_PAYMENT_METHOD,
            summary = resourceProvider.getString(MR.strings.add_new_payment_method)
        )
        val pickerList = contentProvider.getPaymentMethodsList(methods + addNewMethod).toImmutableList()
        // The first saved method is preselected and titled by its summary; with no methods the
        // title stays null.
        val selectedMethod = methods.firstOrNull()
        setState {
            copy(
                paymentOptionsList = methods.toImmutableList(),
                paymentOptionsPickerList = pickerList,
                selectedPaymentMethod = selectedMethod,
                paymentOptionTitle = selectedMethod?.generateSummary(),
                showPaymentMethods = selectedMethod == null
            )
        }
        updateNextState()
    }

    private fun handlePaymentMethodClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Give.selectPaymentMethodTapped())
        val items = currentState.paymentOptionsPickerList ?: return
        // With no saved method selected, the add-new entry is the one highlighted in the sheet.
        val selectedKey = currentState.selectedPaymentMethod?.id ?: ADD_NEW_PAYMENT_METHOD
        navManager.navigateToBottomSheet(
            ItemPickerSheet(items = items, selectedItem = items.firstOrNull { it.key == selectedKey })
        )
    }

    private fun handlePaymentTypeClick() {
        // Null before Init, in which case no sheet opens; the same holds for the account types
        // below.
        val items = currentState.paymentTypesPickerList ?: return
        navManager.navigateToBottomSheet(ItemPickerSheet(items = items, selectedItem = currentState.selectedPaymentType))
    }

    private fun handleAccountTypeClick() {
        val items = currentState.accountTypesPickerList ?: return
        navManager.navigateToBottomSheet(ItemPickerSheet(items = items, selectedItem = currentState.selectedAccountType))
    }

    fun handleAddNewMethodPicked(item: PickerItemUIModel) {
        analyticsManager.trackEvent(AnalyticsEvent.Give.newPaymentMethodSelected())
        // Switches to the form with no saved method chosen and titles the row with the picked
        // entry's title.
        setState {
            copy(
                showPaymentMethods = true,
                selectedPaymentMethod = null,
                paymentOptionTitle = item.title
            )
        }
    }

    private fun updateForm(update: State.() -> State) {
        // State first, then updateNextState, because it reads currentState; the other order would
        // judge the fields as they were before this edit.
        setState(update)
        updateNextState()
    }

    /**
     * A saved method is enough to continue. A new card needs every card field valid, a new bank
     * account its bank name, routing and account numbers.
     */
    fun updateNextState() {
        val state = currentState
        // Using a saved method: enabled exactly when one is selected.
        val isEnabled = if (!state.showPaymentMethods) {
            state.selectedPaymentMethod != null
        } else when (state.selectedPaymentType?.key) {
            // For example, a name, a valid card number and CVV, month "7" and an empty year still
            // give false, because isYearValid needs YEAR_MAX_LENGTH characters.
            DonationContentProvider.PAYMENT_TYPE_CARD -> !state.cardHolderName.isNullOrBlank() &&
                    state.isCardNumberValid && state.isCVVNumberValid &&
                    isMonthValid(state.expirationMonth) && isYearValid(state.expirationYear)

            // A blank bank name, routing or account number disables submit; whitespace alone
            // counts as blank.
            DonationContentProvider.PAYMENT_TYPE_BANK -> !state.bankName.isNullOrBlank() &&
                    !state.routingNumber.isNullOrBlank() && !state.accountNumber.isNullOrBlank()

            else -> false
        }
        setState { copy(isSubmitButtonEnabled = isEnabled) }
    }

    /**
     * toIntOrNull gives null for null or non-numeric text, and null is not in MONTH_RANGE; "07"
     * parses to 7.
     */
    private fun isMonthValid(month: String?) = month?.toIntOrNull() in MONTH_RANGE

    // A two-digit year, no earlier than the current one.
    private fun isYearValid(year: String?) =
        year?.length == YEAR_MAX_LENGTH && (year.toIntOrNull() ?: -1) >= LocalDate.now().year % 100

    /**
     * A saved method is put on the cart and the review opens. A new method goes on to the billing
     * address, which adds it to the cart.
     */
    private fun handleSubmitClick() = executeCatching {
        // Without payment info, which Init sets, nothing happens.
        val paymentInfo = currentState.paymentInfoUIModel ?: return@executeCatching
        val isNewPaymentMethod = currentState.showPaymentMethods
        // A new method is a bank account only when the bank type was picked; any other choice, or
        // none, is sent as a card.
        val paymentType = if (isNewPaymentMethod) {
            if (currentState.selectedPaymentType?.key == DonationContentProvider.PAYMENT_TYPE_BANK) PaymentType.BANK else PaymentType.CREDIT
        } else {
            // A saved method uses its own type, with CREDIT if it reports none.
            currentState.selectedPaymentMethod?.getPaymentType() ?: PaymentType.CREDIT
        }
        analyticsManager.trackEvent(
            AnalyticsEvent.Give.payContinueTapped(paymentInfo, "", paymentType.type, isNewPaymentMethod)
        )
        // The user's first and last names go into every AddPaymentMethodRequest below, as empty
        // strings when missing.
        val user = userRepository.getCurrentUser()
        if (isNewPaymentMethod) {
            val paymentMethod = if (paymentType == PaymentType.BANK) {
                AddPaymentMethodModel(
                    alias = currentState.bankName,
                    bankAccountNumber = currentState.accountNumber,
                    bankRoutingNumber = currentState.routingNumber,
                    type = "1"
                )
            } else {
                // cardExpMMYY is the month left-padded with zeros to MONTH_MAX_LENGTH followed by
                // the year; with a length of 2, month "7" becomes "07" ahead of the year's
                // characters.
                AddPaymentMethodModel(
                    nameOnAccount = currentState.cardHolderName,
                    maskedCardNumber = currentState.cardNumber,
                    cardExpMMYY = currentState.expirationMonth.orEmpty().padStart(MONTH_MAX_LENGTH, '0') +
                            currentState.expirationYear.orEmpty(),
                    code = currentState.ccvValue
                )
            }
            val request = AddPaymentMethodRequest(user.firstName.orEmpty(), user.lastName.orEmpty(), paymentMethod)
            // Nothing goes to the cart on this path: the request travels inside the payment info
            // to BillingAddressScreen, along with the chosen type.
            navManager.navigate(
                BillingAddressScreen(paymentInfo.copy(addPaymentMethodRequest = request, paymentTye = paymentType))
            )
        } else {
            // A saved method is required here; without one the submit ends quietly.
            val selectedMethod = currentState.selectedPaymentMethod ?: return@executeCatching
            // The saved method is converted back into an add model and put on the cart; the
            // returned cart's id is handed on to the review.
            val cart = donationRepository.addPaymentMethod(
                AddPaymentMethodRequest(user.firstName.orEmpty(), user.lastName.orEmpty(), selectedMethod.toAddPaymentMethodModel())
            )
            navManager.navigate(
                DonationReviewDetailsScreen(
                    paymentInfo.copy(
                        cartId = cart.id,
                        cardSummery = selectedMethod.generateSummary(),
                        paymentTye = paymentType
                    )
                )
            )
        }
    }
}
