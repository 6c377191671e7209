/*
 * Shows the donation review step as a screen. It builds the Stripe options, gets the screen's view
 * model, sends that view model an Init event with the payment info, and then draws the content
 * from the view model's current state.
 */
package com.calvetra.app.presentation.donation.donationReviewDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.model.rememberScreenModel
import com.calvetra.app.presentation.donation.donationReviewDetails.components.DonationReviewDetailsContent
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.calvetra.app.util.rememberStripeOptions
import com.ixbeno.core.presentation.base.BaseScreen
import org.koin.core.component.inject
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

/**
 * The screen keeps the payment info and passes it to the view model through the Init event.
 */
class DonationReviewDetailsScreen(
    private val paymentInfoUIModel: PaymentInfoUIModel
) : BaseScreen<DonationReviewDetailsViewModel>() {

    @Composable
    override fun Content() {
        val stripeOptions = rememberStripeOptions()
        // Screen-scoped view model, resolved through Koin and keyed by the screen's view model tag
        val viewModel = rememberScreenModel(tag = viewModelTag) {
            inject<DonationReviewDetailsViewModel>().value
        }
        // The key is a constant, so Init is sent when the effect first enters composition rather
        // than on every recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(DonationReviewDetailsContract.Event.Init(paymentInfoUIModel))
        }
        val viewState = viewModel.viewState.value
        // Passing setEvent as onEvent sends user actions from the content through the same event
        // path as Init.
        DonationReviewDetailsContent(
            state = viewState,
            onEvent = viewModel::setEvent,
            stripeOptions = stripeOptions
        )
    }
}
