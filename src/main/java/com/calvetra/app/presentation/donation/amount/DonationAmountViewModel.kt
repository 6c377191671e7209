/*
 * Drives the donation amount screen. It turns UI events into state for the amount, frequency,
 * charge day and donation type, then either adds the donation to the cart and moves to the payment
 * method screen, or pays on the spot with Google Pay or Apple Pay. Init fills the lists from the
 * content provider and repository, and starts two collectors that feed picks from the shared item
 * picker sheet back into state. The Next path and the wallet path both go through
 * addDonationToCart, which reads only the current state. The wallet path then creates a Stripe
 * payment intent, runs the native wallet sheet, and either completes the payment or cancels the
 * intent.
 */
package com.calvetra.app.presentation.donation.amount

import com.calvetra.app.MR
import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.models.dontation.billingAddress.BillingAddressRequest
import com.calvetra.app.domain.models.dontation.billingAddress.ExpressMethodBillingAddress
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.payment.PaymentStatus
import com.calvetra.app.payment.StripeWalletManager
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.donation.amount.DonationAmountContract.Effect
import com.calvetra.app.presentation.donation.amount.DonationAmountContract.Event
import com.calvetra.app.presentation.donation.amount.DonationAmountContract.State
import com.calvetra.app.presentation.donation.helper.DonationContentProvider
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodScreen
import com.calvetra.app.presentation.donation.uiModel.DonationFrequency
import com.calvetra.app.presentation.donation.uiModel.DonationTypePickerItem
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.calvetra.app.presentation.main.container.MainScreen
import com.calvetra.app.util.StripeOptions
import com.ixbeno.core.presentation.components.wheelPicker.datetime.now
import com.ixbeno.core.presentation.itemPicker.ItemPickerSheet
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import com.ixbeno.core.utils.extensions.platformType
import com.ixbeno.core.utils.PlatformType
import com.ixbeno.strapikmm.util.orZero
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate

/**
 * Base-class members such as analyticsManager, navManager, globalState, userRepository and
 * resourceProvider come from BaseViewModel and are used without being declared here.
 */
class DonationAmountViewModel(
    private val contentProvider: DonationContentProvider,
    private val donationRepository: DonationRepository,
    private val stripeWalletManager: StripeWalletManager
) : BaseViewModel<State, Event, Effect>() {
    /**
     * Before any frequency is picked, only the wallet button for the running platform is shown;
     * handleDonationFrequencyChange later keeps it only for the ONCE frequency.
     */
    override fun setInitialState() = State(
        showGooglePayButton = platformType == PlatformType.ANDROID,
        showApplePayButton = platformType == PlatformType.IOS
    )

    override fun handleEvents(event: Event) = when (event) {
        is Event.Init -> init(event.isRecurringDonation)
        is Event.KeyboardVisibilityChanged -> handleKeyboardVisibilityChange(event.isVisible)
        Event.BackClicked -> handleBackClick()
        Event.DonationFrequencyClicked -> handleDonationFrequencyClick()
        is Event.DonationItemClicked -> handleDonationItemClick(event.index)
        is Event.DonationValueChanged -> handleDonationValueChange(event.value)
        Event.NextClicked -> handleNextClick()
        Event.ChargeDayPickerClicked -> handleChargeDayPickerClick()
        is Event.ApplePayClicked -> handleApplePayClick(event.stripeOptions)
        is Event.GooglePayClicked -> handleGooglePayClick(event.stripeOptions)
        Event.DonationTypeClicked -> handleDonationTypeClick()
    }

    /**
     * The guard makes repeated Init events harmless; without it, a second pair of result
     * collectors would apply each picker result twice. The flag is set right after the loaders are
     * started, not after they finish.
     */
    private fun init(isRecurringDonation: Boolean) {
        if (currentState.isInitialized) return
        loadDonationsList(isRecurringDonation)
        observeItemPickerResults()
        observeDonationTypeResults()
        loadDonationProducts()
        setState { copy(isInitialized = true) }
    }

    /**
     * Today's charge day is matched by the day-of-month number as text, for example "9" on the
     * 9th. first throws if no charge-day entry has that key. The first frequency in the list is
     * the default.
     */
    private fun loadDonationsList(isRecurringDonation: Boolean) = executeSilent {
        val donationsFrequencies = contentProvider.getDonationFrequencies()
        val donationSuggestions = contentProvider.getDonationSuggestionsList()
        val chargeDays = contentProvider.getChargeDaysValues()
        val currentDayKey = LocalDate.now().dayOfMonth.toString()
        val currentDay = chargeDays.first { it.key == currentDayKey }

        setState {
            copy(
                donationsFrequenciesList = donationsFrequencies.toImmutableList(),
                donationFrequency = donationsFrequencies.first(),
                donationList = donationSuggestions,
                chargeDaysList = chargeDays.toImmutableList(),
                currentChargeDay = currentDay
            )
        }

        // This must run after the lists are in state, because handleDonationFrequencyChange looks
        // the key up in currentState.donationsFrequenciesList. If the key were missing, the item
        // would fall through to the charge-day branch.
        if (isRecurringDonation) {
            val recurringItem = donationsFrequencies.first { it.key == DonationFrequency.RECURRING.key }
            handleDonationFrequencyChange(recurringItem)
        }
    }

    /**
     * The first donation type is preselected, and first() throws if the provider returns none. The
     * type picker is shown only when there is a real choice, meaning two or more items.
     */
    private fun loadDonationProducts() = executeSilent {
        val donationProducts = donationRepository.getDonationTypes()
        val donationItems = contentProvider.getDonationTypes(donationProducts)

        setState {
            copy(
                selectedDonationType = donationItems.first(),
                donationTypes = donationItems,
                shouldShowDonationTypes = donationItems.size > 1
            )
        }
    }

    /**
     * Analytics receive empty strings for unset values. Navigation happens only when
     * addDonationToCart returns a result, so a missing amount or frequency makes the click do
     * nothing.
     */
    private fun handleNextClick() = executeCatching {
        analyticsManager.trackEvent(
            AnalyticsEvent.Give.amountNextTapped(
                amount = currentState.donationValue ?: "",
                frequency = currentState.donationFrequency?.title ?: "",
                chargeDay = currentState.currentChargeDay?.title ?: ""
            )
        )
        globalState.dismissKeyboard()
        val paymentInfo = addDonationToCart() ?: return@executeCatching
        navManager.navigate(DonationPaymentMethodScreen(paymentInfo))
    }

    private fun handleDonationValueChange(value: String?) {
        setState { copy(donationValue = value) }
        updateSubmitState()
    }

    private fun handleDonationItemClick(index: Int) {
        // A null list ignores the tap, but an index past the end of a non-null list throws from
        // get. The quick amount is stored as text, so it goes through the same canSubmit check as
        // typed input.
        currentState.donationList?.get(index)?.let { amount ->
            globalState.dismissKeyboard()
            analyticsManager.trackEvent(AnalyticsEvent.Give.quickAmountTapped(amount))
            setState { copy(donationValue = amount.toString()) }
            updateSubmitState()
        }
    }

    /**
     * Frequency and donation type share ItemPickerSheet. The two result collectors tell the picks
     * apart only by the result's type.
     */
    private fun handleDonationFrequencyClick() {
        globalState.dismissKeyboard()
        navManager.navigateToBottomSheet(
            ItemPickerSheet(
                items = currentState.donationsFrequenciesList ?: emptyList(),
                selectedItem = currentState.donationFrequency
            )
        )
    }

    private fun handleDonationTypeClick() {
        globalState.dismissKeyboard()
        navManager.navigateToBottomSheet(
            ItemPickerSheet(
                items = currentState.donationTypes ?: emptyList(),
                selectedItem = currentState.selectedDonationType
            )
        )
    }

    private fun handleChargeDayPickerClick() {
        globalState.dismissKeyboard()
        val currentDayKey = LocalDate.now().dayOfMonth.toString()
        // Today's entry is worked out only as a fallback selection. first still throws if
        // chargeDaysList is null or lacks today's key, even when a charge day is already chosen.
        val currentDay = (currentState.chargeDaysList ?: emptyList()).first { it.key == currentDayKey }

        navManager.navigateToBottomSheet(
            ItemPickerSheet(
                items = currentState.chargeDaysList ?: emptyList(),
                selectedItem = currentState.currentChargeDay ?: currentDay
            )
        )
    }

    private fun observeDonationTypeResults() = executeSilent {
        navManager.collectNavResults {
            // Only results from ItemPickerSheet that carry a DonationTypePickerItem change the
            // selected type. Other results fall through to the collector in
            // observeItemPickerResults.
            if (it?.source == ItemPickerSheet::class.simpleName && it?.result is DonationTypePickerItem) {
                val selectedItem = it?.result as DonationTypePickerItem
                setState {
                    copy(
                        selectedDonationType = selectedItem
                    )
                }
            }
        }

    }

    private fun observeItemPickerResults() = executeSilent {
        navManager.collectNavResults {
            // Every PickerItemUIModel result goes to handleDonationFrequencyChange, which decides
            // whether it is a frequency or a charge day.
            if (it?.source == ItemPickerSheet::class.simpleName && it?.result is PickerItemUIModel) {
                val selectedItem = it?.result as PickerItemUIModel
                handleDonationFrequencyChange(selectedItem)
            }
        }
    }

    // The item picker is shared by frequency and charge day; a key that is not a frequency is a charge day.
    fun handleDonationFrequencyChange(
        pickedItem: PickerItemUIModel
    ) {
        val donationFrequencies = currentState.donationsFrequenciesList.orEmpty()

        // For example, picking RECURRING shows the charge-day picker and hides both wallet
        // buttons. Picking ONCE on iOS shows Apple Pay only. A key found in neither frequency,
        // such as a day "15", is stored as currentChargeDay.
        donationFrequencies.firstOrNull { it.key == pickedItem.key }?.let {
            val isOnce = pickedItem.key == DonationFrequency.ONCE.key
            setState {
                copy(
                    donationFrequency = pickedItem,
                    showChargeDaysPicker = pickedItem.key == DonationFrequency.RECURRING.key,
                    showApplePayButton = isOnce && platformType == PlatformType.IOS,
                    showGooglePayButton = isOnce && platformType == PlatformType.ANDROID
                )
            }
        } ?: setState {
            copy(
                currentChargeDay = pickedItem
            )
        }
    }

    private fun updateSubmitState() {
        setState {
            // The typed text is parsed as a Double, so "0.50" enables submit, while "0", "abc" or
            // null give zero and disable it.
            copy(canSubmit = currentState.donationValue?.toDoubleOrNull().orZero() > 0.0)
        }
    }

    private fun handleKeyboardVisibilityChange(isVisible: Boolean) {
        setState { copy(isKeyboardOpen = isVisible) }
    }

    /**
     * This runs on the IO dispatcher so the delay does not hold up the caller. The wait happens
     * only when the keyboard is reported open through KeyboardVisibilityChanged.
     */
    private fun handleBackClick() = executeSilent(context = Dispatchers.IO) {
        globalState.dismissKeyboard()
        // Let the keyboard close before leaving the screen.
        if (currentState.isKeyboardOpen) {
            delay(DonationAmountContract.GO_BACK_DELAY)
        }
        navManager.goBack()
    }

    private fun handleGooglePayClick(stripeOptions: StripeOptions) {
        globalState.dismissKeyboard()
        // Google Pay goes straight to the shared wallet flow, with no analytics event.
        proceedWithDigitalWallet(stripeOptions)
    }

    private fun handleApplePayClick(stripeOptions: StripeOptions) {
        analyticsManager.trackEvent(
            AnalyticsEvent.Give.amountApplePayTapped(
                amount = currentState.donationValue ?: "",
                frequency = currentState.donationFrequency?.title ?: "",
                chargeDay = currentState.currentChargeDay?.title ?: ""
            )
        )
        globalState.dismissKeyboard()

        proceedWithDigitalWallet(stripeOptions)
    }

    /**
     * This returns null without touching the repository when the amount or frequency is unset, or
     * when the frequency key maps to no DonationFrequency. The charge day sent to the cart is only
     * for recurring donations. On the 9th, with no day chosen, the key is "9", so a recurring
     * donation sends "9" and a one-time donation sends null. dayOfMonth is filled from the key
     * either way.
     */
    private suspend fun addDonationToCart(): PaymentInfoUIModel? {
        val donationValue = currentState.donationValue ?: return null
        val donationFrequencyItem = currentState.donationFrequency ?: return null
        val donationFrequency = DonationFrequency.from(donationFrequencyItem.key) ?: return null
        val chargeDayKey =
            currentState.currentChargeDay?.key ?: LocalDate.now().dayOfMonth.toString()
        val isMonthly = donationFrequency == DonationFrequency.RECURRING
        // With no donation type selected, the SKU falls back to an empty string instead of
        // stopping the flow.
        val donationSku = currentState.selectedDonationType?.key.orEmpty()
        val chargeDay = if (isMonthly) chargeDayKey else null

        donationRepository.addDonationToCart(donationSku, donationValue, chargeDay, isMonthly)

        return PaymentInfoUIModel(
            amount = donationValue.toDouble(),
            donationFrequency = donationFrequency,
            chargeDay = currentState.currentChargeDay?.title,
            dayOfMonth = chargeDayKey.toIntOrNull()
        )
    }

    /**
     * The order matters: the cart is filled, switched to digital wallet, and only then is a
     * payment intent created for it. If the response lacks a client secret or return URL, the flow
     * stops without showing an error.
     */
    private fun proceedWithDigitalWallet(stripeOptions: StripeOptions) = executeCatching {
        val paymentInfo = addDonationToCart() ?: return@executeCatching
        donationRepository.setCartToDigitalWallet()

        val cartIntentResponse = donationRepository.createStripePaymentIntent()

        val paymentIntentSecret = cartIntentResponse.clientSecret ?: return@executeCatching
        val returnUrl = cartIntentResponse.returnUrl ?: return@executeCatching

        proceedWithDigitalWalletPayment(
            stripeOptions = stripeOptions,
            amount = paymentInfo.amount,
            paymentIntentSecret = paymentIntentSecret,
            returnUrl = returnUrl
        )
    }

    /**
     * The wallet sheet is started on the Main dispatcher. Each outcome comes back through the
     * callback, and the Canceled and Failed branches show an error before cancelling the intent by
     * its secret.
     */
    private fun proceedWithDigitalWalletPayment(
        stripeOptions: StripeOptions,
        amount: Double,
        paymentIntentSecret: String,
        returnUrl: String
    ) = executeCatching(context = Dispatchers.Main) {
        stripeWalletManager.proceed(stripeOptions, amount, paymentIntentSecret) { status ->
            when (status) {
                PaymentStatus.Canceled -> {
                    showError(resourceProvider.getString(MR.strings.payment_flow_canceled))
                    cancelPayment(paymentIntentSecret)
                }

                is PaymentStatus.Failed -> {
                    showError(status.error)
                    cancelPayment(paymentIntentSecret)
                }

                is PaymentStatus.Succeeded -> {
                    handleStripePaymentSuccess(
                        paymentIntentSecret,
                        returnUrl,
                        status.billingAddress
                    )
                }
            }
        }
    }

    /**
     * Cancellation runs silently in its own job, so the user sees only the cancel or failure
     * message.
     */
    private fun cancelPayment(paymentIntentSecret: String) = executeSilent {
        donationRepository.cancelStripePayment(paymentIntentSecret)
    }

    /**
     * A billing address from the wallet is saved before the payment is completed, and only when
     * the user has none. On success the back stack is cleared down to MainScreen, so the donation
     * screens cannot be returned to.
     */
    private fun handleStripePaymentSuccess(
        paymentIntentSecret: String,
        returnUrl: String,
        billingAddress: ExpressMethodBillingAddress?
    ) = executeCatching {
        val user = userRepository.getCurrentUser()
        // Store the wallet's billing address only when the user has none yet.
        if (billingAddress != null && !user.hasBillingAddress()) {
            val addressRequest = billingAddress.toBillingAddressRequest()
            donationRepository.updateBillingAddress(addressRequest)
        }
        val response = donationRepository.completeStripePayment(returnUrl, paymentIntentSecret)
        donationRepository.notifyDonationSuccess(response)
        navManager.clearAndNavigate(MainScreen)
    }

    /**
     * The name comes from the current user profile and the address lines come from the wallet.
     * Each missing part becomes an empty string, and the request is marked as a billing address.
     */
    private suspend fun ExpressMethodBillingAddress.toBillingAddressRequest(): BillingAddressRequest {
        val user = userRepository.getCurrentUser()

        return BillingAddressRequest(
            firstName = user.firstName.orEmpty(),
            lastName = user.lastName.orEmpty(),
            line1 = this.line1.orEmpty(),
            line2 = this.line2.orEmpty(),
            city = this.city.orEmpty(),
            state = this.state.orEmpty(),
            postalCode = this.postalCode.orEmpty(),
            country = this.country.orEmpty(),
            isBillingAddress = true
        )
    }
}
