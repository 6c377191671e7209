/*
 * Renders the donation billing-address form as a stateless composable: every value shown comes
 * from BillingAddressContract.State, and every user action is sent back out as a
 * BillingAddressContract.Event through onEvent. Typed text appears only after the event handler
 * updates the state and the screen recomposes with the new values. The country and state fields
 * cannot be typed into, and the city field becomes read-only once the state reports that states
 * exist.
 */
package com.calvetra.app.presentation.donation.billingAddress.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.donation.billingAddress.BillingAddressContract
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.inputFields.PickerInputField
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField
import com.ixbeno.core.presentation.components.visibilities.FadeVisibility
import dev.icerock.moko.resources.compose.stringResource

/**
 * Keeps no local state, so every field mirrors the state it is given, and the submit button's
 * enabled and loading flags also come straight from that state.
 */
@Composable
fun BillingAddressContent(
    state: BillingAddressContract.State,
    onEvent: (BillingAddressContract.Event) -> Unit
) {
    // The column scrolls and uses IME padding, so the lower fields and the button can be scrolled
    // above the on-screen keyboard. The back arrow only emits BackClicked and leaves navigation to
    // whoever handles the event.
    AppScreenColumn(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
        isScrollable = true,
        showTopBar = true,
        title = stringResource(MR.strings.donate),
        showBackButton = true,
        onBackClick = { onEvent(BillingAddressContract.Event.BackClicked) },
        imePadding = true
    ) {
        Text(
            text = stringResource(MR.strings.billing_address),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansMedium32
        )

        // Each text field forwards the raw new string in its change event and shows only what
        // state holds, so the handler decides what is kept.
        TertiaryTextInputField(
            value = state.firstName,
            placeholder = stringResource(MR.strings.first_name),
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onEvent(BillingAddressContract.Event.FirstNameChanged(it)) },
            singleLine = true,
            isPassword = false
        )

        TertiaryTextInputField(
            value = state.lastName,
            placeholder = stringResource(MR.strings.last_name),
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onEvent(BillingAddressContract.Event.LastNameChanged(it)) },
            singleLine = true,
            isPassword = false
        )

        // When no country is selected, orEmpty turns the null title into an empty value so the
        // placeholder shows. A click only emits CountryClicked, and the choice itself happens
        // outside this composable.
        PickerInputField(
            value = state.selectedCountry?.title.orEmpty(),
            placeholder = stringResource(MR.strings.country),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(BillingAddressContract.Event.CountryClicked) },
            readOnly = true
        )

        TertiaryTextInputField(
            value = state.addressLine1,
            placeholder = stringResource(MR.strings.address_line_1),
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onEvent(BillingAddressContract.Event.AddressLine1Changed(it)) },
            singleLine = true,
            isPassword = false
        )

        TertiaryTextInputField(
            value = state.addressLine2,
            placeholder = stringResource(MR.strings.address_line_2),
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onEvent(BillingAddressContract.Event.AddressLine2Changed(it)) },
            singleLine = true,
            isPassword = false
        )

        TertiaryTextInputField(
            value = state.zipCode,
            placeholder = stringResource(MR.strings.zip_code),
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onEvent(BillingAddressContract.Event.ZipCodeChanged(it)) },
            singleLine = true,
            isPassword = false
        )

        // Marked read-only when hasStates is true; otherwise edits are sent as CityChanged.
        TertiaryTextInputField(
            value = state.city,
            placeholder = stringResource(MR.strings.city),
            readOnly = state.hasStates,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onEvent(BillingAddressContract.Event.CityChanged(it)) },
            singleLine = true,
            isPassword = false
        )

        // Fades the state field in or out with hasStates. It is read-only, has no change handler,
        // and shows the selected state's name or an empty value when none is selected.
        FadeVisibility(state.hasStates) {
            TertiaryTextInputField(
                value = state.selectedState?.name.orEmpty(),
                placeholder = stringResource(MR.strings.state),
                readOnly = true,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                isPassword = false
            )
        }

        // Emits ReviewDonationCLicked on click. Whether the button is enabled, and whether it
        // shows loading, depends only on isSubmitEnabled and isSubmitLoading in the state.
        PrimaryFilledButton(
            text = stringResource(MR.strings.review_donation),
            enabled = state.isSubmitEnabled,
            loading = state.isSubmitLoading,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(BillingAddressContract.Event.ReviewDonationCLicked) }
        )
    }
}
