/*
 * Renders the donation amount screen as a stateless Compose layout. It reads every value from a
 * DonationAmountContract.State and reports each tap or text edit back through onEvent as an Event.
 * stripeOptions is used only inside the Google Pay and Apple Pay events. The scroll state is
 * shared between the scrollable inner column and a keyboard effect that moves it. Whether
 * donationValue is null or empty decides the bottom area: it shows either the suggested-amount
 * list or the submit buttons, never both.
 */
package com.calvetra.app.presentation.donation.amount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.donation.amount.DonationAmountContract
import com.calvetra.app.presentation.donation.amount.components.buttons.DonationButtons
import com.calvetra.app.presentation.donation.amount.components.donations.DonationsList
import com.calvetra.app.presentation.theme.AppTheme
import com.calvetra.app.util.StripeOptions
import com.ixbeno.core.presentation.components.containers.CoreColumn
import com.ixbeno.core.presentation.components.inputFields.PickerInputField
import com.ixbeno.core.presentation.components.inputFields.PriceTextInputField
import com.ixbeno.core.utils.extensions.noRippleClickable

import dev.icerock.moko.resources.compose.stringResource

@Composable
internal fun DonationAmountContent(
    state: DonationAmountContract.State,
    onEvent: (DonationAmountContract.Event) -> Unit,
    stripeOptions: StripeOptions,
) {
    // Created here rather than inside CoreColumn so the keyboard effect below can drive the same
    // scroll position; it survives recomposition.
    val scrollState = rememberScrollState()

    // Suggested amounts are offered until an amount is entered; the payment buttons appear afterwards.
    val showSuggestedDonations = remember(state.donationValue) { state.donationValue.isNullOrEmpty() }
    // Both flags are keyed on donationValue and are exact complements, so only one bottom section
    // renders. For example, null or "" shows the list, while "5" shows the buttons.
    val showSubmitButtons = remember(state.donationValue) { state.donationValue.isNullOrEmpty().not() }

    // Keep the input fields visible above the keyboard.
    LaunchedEffect(state.isKeyboardOpen) {
        // The effect restarts whenever isKeyboardOpen changes; when the keyboard closes it does
        // nothing and the current scroll position is kept.
        if (state.isKeyboardOpen) {
            // Int.MAX_VALUE is asked for so the target is past any content height; scrolling stops
            // at the end of the content, which brings the lowest fields into view.
            scrollState.animateScrollTo(Int.MAX_VALUE)
        }
    }

    // Outer scrolling is off because the inner CoreColumn owns scrolling; the spacer and the
    // bottom section stay fixed below it.
    AppScreenColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
        startPadding = AppTheme.spacings.spacing16,
        endPadding = AppTheme.spacings.spacing16,
        isScrollable = false,
        showTopBar = true,
        title = stringResource(MR.strings.donate),
        showBackButton = true,
        onBackClick = { onEvent(DonationAmountContract.Event.BackClicked) },
    ) {
        // weight(1f) gives this column all height left after the bottom section, so only the
        // header and fields scroll.
        CoreColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
            scrollEnabled = true,
            scrollState = scrollState,
        ) {
            Text(
                text = stringResource(MR.strings.thanks_for_making_a_different),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacings.spacing24),
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansMedium32,
            )

            // The donation-type picker appears only when the state asks for it; otherwise no type
            // selection is offered.
            if (state.shouldShowDonationTypes) {
                // The field is read-only, so tapping it sends DonationTypeClicked instead of
                // opening text entry; it shows the selected type's title, or empty text when none
                // is selected.
                PickerInputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppTheme.spacings.spacing24)
                        .noRippleClickable { onEvent(DonationAmountContract.Event.DonationTypeClicked) },
                    value = state.selectedDonationType?.title ?: "",
                    label = stringResource(MR.strings.donation_type),
                    onClick = { onEvent(DonationAmountContract.Event.DonationTypeClicked) },
                    readOnly = true,
                    singleLine = true,
                    textColor = AppTheme.colors.white,
                )
            }

            // Each edit is sent as DonationValueChanged and the field displays
            // state.donationValue, so the text shown is whatever the state holds after handling
            // the event.
            PriceTextInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacings.spacing24),
                imeAction = ImeAction.Done,
                value = state.donationValue,
                enabled = true,
                label = stringResource(MR.strings.donation_amount),
                placeholder = stringResource(MR.strings.donation_amount_placeholder),
                onValueChange = { value ->
                    onEvent(DonationAmountContract.Event.DonationValueChanged(value))
                },
                showCurrencySymbol = true,
            )

            // The frequency picker is always shown; a null donationFrequency displays as empty
            // text.
            PickerInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacings.spacing24)
                    .noRippleClickable { onEvent(DonationAmountContract.Event.DonationFrequencyClicked) },
                value = state.donationFrequency?.title ?: "",
                label = stringResource(MR.strings.donation_frequency),
                onClick = { onEvent(DonationAmountContract.Event.DonationFrequencyClicked) },
                readOnly = true,
                singleLine = true,
                textColor = AppTheme.colors.white,
            )

            // Unlike the other pickers, the charge-day picker has no bottom padding and reacts
            // only through its onClick.
            if (state.showChargeDaysPicker) {
                PickerInputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.currentChargeDay?.title ?: "",
                    label = stringResource(MR.strings.charge_day),
                    onClick = { onEvent(DonationAmountContract.Event.ChargeDayPickerClicked) },
                    readOnly = true,
                    singleLine = true,
                    textColor = AppTheme.colors.white,
                )
            }
        }

        // A fixed gap separates the scrolling fields from the bottom section.
        Spacer(modifier = Modifier.height(AppTheme.spacings.spacing16))

        if (showSuggestedDonations) {
            // A null donationList is shown as an empty list; a click reports the item's index, not
            // the item itself.
            DonationsList(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(bottom = AppTheme.spacings.spacing16),
                donationList = state.donationList.orEmpty(),
                onClick = { index ->
                    onEvent(DonationAmountContract.Event.DonationItemClicked(index))
                },
            )
        }

        if (showSubmitButtons) {
            // The buttons can be visible but disabled until canSubmit is true; the pay events
            // carry stripeOptions, while Next carries nothing.
            DonationButtons(
                modifier = Modifier.padding(bottom = AppTheme.spacings.spacing16),
                enabled = state.canSubmit,
                showGooglePay = state.showGooglePayButton,
                showApplePay = state.showApplePayButton,
                onGooglePayClick = { onEvent(DonationAmountContract.Event.GooglePayClicked(stripeOptions)) },
                onApplePayClick = { onEvent(DonationAmountContract.Event.ApplePayClicked(stripeOptions)) },
                onNextClick = {
                    onEvent(DonationAmountContract.Event.NextClicked)
                },
            )
        }
    }
}
