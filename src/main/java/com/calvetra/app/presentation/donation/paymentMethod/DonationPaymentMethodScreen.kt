/*
 * Shows the donation payment method screen for a given payment info. It gets a screen-scoped view
 * model and sends it a single Init event carrying that info. It then renders the current view
 * state with a content composable, which passes user events back through setEvent.
 */
package com.calvetra.app.presentation.donation.paymentMethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.model.rememberScreenModel
import com.calvetra.app.presentation.donation.paymentMethod.components.DonationPaymentMethodContent
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.ixbeno.core.presentation.base.BaseScreen
import org.koin.core.component.inject
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

class DonationPaymentMethodScreen(val paymentInfoUIModel: PaymentInfoUIModel) :
    BaseScreen<DonationPaymentMethodViewModel>() {

    @Composable
    override fun Content() {
        // Screen-scoped view model resolved through Koin
        val viewModel = rememberScreenModel(tag = viewModelTag) {
            inject<DonationPaymentMethodViewModel>().value
        }

        // The constant key means this effect runs once when the screen enters composition, not on
        // each recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(DonationPaymentMethodContract.Event.Init(paymentInfoUIModel))
        }

        val state = viewModel.viewState.value

        DonationPaymentMethodContent(state, viewModel::setEvent)
    }
}
