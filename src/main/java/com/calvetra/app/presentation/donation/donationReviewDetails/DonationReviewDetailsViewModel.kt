/*
 * Drives the donation review screen. The first Init event turns a PaymentInfoUIModel into display
 * strings, and a submit event then either pays through a digital wallet or checks out the stored
 * cart. The wallet path marks the cart for a digital wallet, asks the repository for a Stripe
 * payment intent, and keeps the intent's client secret in state. It then passes the amount and the
 * secret to StripeWalletManager on the main dispatcher. The card path tracks analytics, checks
 * out, resets the cart and navigates to MainScreen.
 */
package com.calvetra.app.presentation.donation.donationReviewDetails

import com.calvetra.app.MR
import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.payment.PaymentStatus
import com.calvetra.app.payment.StripeWalletManager
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.donation.uiModel.DonationFrequency
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.calvetra.app.presentation.main.container.MainScreen
import com.calvetra.app.util.StripeOptions
import com.calvetra.app.util.toOrdinal
import com.ixbeno.core.utils.extensions.formatToMaxTwoDecimals
import kotlinx.coroutines.Dispatchers

class DonationReviewDetailsViewModel(
    private val donationRepository: DonationRepository,
    private val stripeWalletManager: StripeWalletManager,
) : BaseViewModel<DonationReviewDetailsContract.State, DonationReviewDetailsContract.Event, DonationReviewDetailsContract.Effect>() {
    override fun setInitialState(): DonationReviewDetailsContract.State = DonationReviewDetailsContract.State()

    override fun handleEvents(event: DonationReviewDetailsContract.Event) = when (event) {
        is DonationReviewDetailsContract.Event.Init -> init(event.paymentInfoUIModel)
        DonationReviewDetailsContract.Event.BackClicked -> handleBackClick()
        is DonationReviewDetailsContract.Event.SubmitClicked -> handleSubmitClick(event.stripeOptions)
    }

    private fun init(paymentInfoUIModel: PaymentInfoUIModel) {
        // Once the flag is set, later Init events are ignored, so the first model stays in state.
        if (currentState.isInitialized) return
        loadPaymentInfo(paymentInfoUIModel)
        setState { copy(isInitialized = true) }
    }

    private fun handleSubmitClick(stripeOptions: StripeOptions) {
        // Without a loaded model there is nothing to pay for, so a submit that arrives before the
        // model is stored is dropped.
        val model = currentState.paymentInfoUIModel ?: return
        if (model.isDigitalWallet) {
            proceedWithDigitalWallet(stripeOptions)
        } else {
            checkoutCart()
        }
    }

    private fun proceedWithDigitalWallet(stripeOptions: StripeOptions) = executeCatching {
        // Reuse an already created payment intent
        if (currentState.paymentIntentSecret != null) {
            proceedWithDigitalWalletPayment(stripeOptions)
            return@executeCatching
        }
        donationRepository.setCartToDigitalWallet()
        // A null client secret ends the flow with no error shown and no secret stored, so the next
        // submit creates a new intent.
        val secret = donationRepository.createStripePaymentIntent().clientSecret ?: return@executeCatching
        setState { copy(paymentIntentSecret = secret) }
        proceedWithDigitalWalletPayment(stripeOptions)
    }

    private fun proceedWithDigitalWalletPayment(stripeOptions: StripeOptions) =
        executeCatching(context = Dispatchers.Main) {
            // Both the secret and the amount must be in state, or the wallet sheet is never
            // opened.
            val secret = currentState.paymentIntentSecret ?: return@executeCatching
            val total = currentState.paymentInfoUIModel?.amount ?: return@executeCatching
            stripeWalletManager.proceed(stripeOptions, total, secret) { status ->
                when (status) {
                    PaymentStatus.Canceled -> {
                        showError(resourceProvider.getString(MR.strings.payment_flow_canceled))
                    }

                    is PaymentStatus.Failed -> {
                        showError(status.error)
                    }

                    is PaymentStatus.Succeeded -> {
                        // On success the stored secret is left in state, and navigation is cleared
                        // to MainScreen.
                        navManager.clearAndNavigate(MainScreen)
                    }
                }
            }
        }

    private fun loadPaymentInfo(model: PaymentInfoUIModel) = executeCatching {
        val totalAmount = "$${(model.amount.formatToMaxTwoDecimals())}"

        // A one-off donation shows the frequency's own title. A recurring one fills monthly_at_day
        // with the day as an ordinal; for example, dayOfMonth 3 is passed through toOrdinal().
        val nextPaymentDate = if (model.donationFrequency == DonationFrequency.ONCE) {
            resourceProvider.getString(model.donationFrequency.title)
        } else {
            resourceProvider.getString(MR.strings.monthly_at_day, model.dayOfMonth.toOrdinal())
        }
        val cardSummery = model.cardSummery
        setState {
            copy(
                paymentInfoUIModel = model,
                donationAmount = totalAmount,
                donationFrequency = nextPaymentDate,
                paymentOptionTitle = cardSummery
            )
        }
    }

    /**
     * On failure the same analytics event is sent again with the error message, or with an empty
     * string when the message is null. The tap is therefore tracked once before checkout and again
     * on error.
     */
    private fun checkoutCart() = executeCatching(onError = { _, message ->
        trackAnalytics(message.orEmpty())
    }) {
        trackAnalytics()
        donationRepository.checkout()
        // The cart is reset only after checkout returns without throwing, so a failed checkout
        // leaves the cart as it was.
        donationRepository.resetCart()
        navManager.clearAndNavigate(MainScreen)
    }

    private fun trackAnalytics(error: String = "") {
        // No analytics event is sent while no model is in state.
        currentState.paymentInfoUIModel?.let {
            analyticsManager.trackEvent(
                AnalyticsEvent.Give.reviewCompleteTapped(
                    paymentInfo = it,
                    errorMessage = error
                )
            )
        }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }
}
