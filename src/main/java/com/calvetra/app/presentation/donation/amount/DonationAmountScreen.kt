/*
 * Collects the donation amount from the user. It gets the view model, sends it one Init event and
 * a keyboard event on each keyboard change, and draws DonationAmountContent from the current
 * state. Back presses reach the view model through the reference kept during composition.
 */
package com.calvetra.app.presentation.donation.amount

import com.ixbeno.core.presentation.base.rememberViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue

import com.calvetra.app.presentation.donation.amount.components.DonationAmountContent
import com.calvetra.app.util.rememberStripeOptions
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.utils.extensions.keyboardAsState
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

class DonationAmountScreen(val isRecurringDonation: Boolean) : BaseScreen<DonationAmountViewModel>() {

    // Set once Content has been composed; back presses before that are ignored.
    private var viewModel: DonationAmountViewModel? = null

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<DonationAmountViewModel>()
        // Kept on the instance so onBackPressed, which runs outside composition, reaches this same
        // view model.
        this.viewModel = viewModel
        val state = viewModel.viewState.value
        val options = rememberStripeOptions()
        val isKeyboardOpen by keyboardAsState()

        // The key never changes, so Init is sent only on first composition.
        LaunchedEffect(key1 = SIDE_EFFECTS_KEY) {
            viewModel.setEvent(DonationAmountContract.Event.Init(isRecurringDonation))
        }

        // Relaunches whenever isKeyboardOpen flips, including its initial value.
        LaunchedEffect(isKeyboardOpen) {
            viewModel.setEvent(DonationAmountContract.Event.KeyboardVisibilityChanged(isKeyboardOpen))
        }

        DonationAmountContent(
            state = state,
            onEvent = viewModel::setEvent,
            stripeOptions = options
        )
    }

    override fun onBackPressed() {
        viewModel?.setEvent(DonationAmountContract.Event.BackClicked)
    }

}
