/*
 * Renders the billing address screen. It obtains a BillingAddressViewModel, sends it an Init event
 * carrying the payment info given to the screen, and draws BillingAddressContent from the view
 * model's current state, passing user events back to setEvent.
 */
package com.calvetra.app.presentation.donation.billingAddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.model.rememberScreenModel
import com.calvetra.app.presentation.donation.billingAddress.components.BillingAddressContent
import com.calvetra.app.presentation.donation.uiModel.PaymentInfoUIModel
import com.ixbeno.core.presentation.base.BaseScreen
import org.koin.core.component.inject
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

class BillingAddressScreen(
    val paymentInfoUIModel: PaymentInfoUIModel
) : BaseScreen<BillingAddressViewModel>() {

    @Composable
    override fun Content() {
        // View model is resolved through Koin and cached per screen and tag
        val viewModel: BillingAddressViewModel = rememberScreenModel(tag = viewModelTag) {
            val screenModel: BillingAddressViewModel by inject()
            screenModel
        }

        // The constant key makes this effect run once while the screen stays in composition, so
        // Init is not resent on recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(BillingAddressContract.Event.Init(paymentInfoUIModel))
        }

        BillingAddressContent(
            state = viewModel.viewState.value,
            onEvent = viewModel::setEvent
        )

    }
}
