/*
 * Renders a stateless bank-account form. The caller owns all four values and gets each edit
 * through a callback, so typed text shows only once the caller passes the new value back in. Bank
 * name, routing number and account number are text inputs that report every change. The
 * account-type field cannot be typed into and only reports a click, so the caller must open its
 * own chooser and then pass the chosen text back as accountType.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.inputFields.PickerInputField
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun BankAccountForm(
    modifier: Modifier,
    bankName: String,
    accountType: String,
    routingNumber: String,
    accountNumber: String,
    onBankNameChanged: (String) -> Unit,
    onRoutingNumberChanged: (String) -> Unit,
    onAccountNumberChanged: (String) -> Unit,
    onAccountTypeClicked: () -> Unit,
) {
    // Stacks the fields top to bottom in a fixed order: bank name, account type, routing number,
    // account number. They are separated by the theme's spacing18 gap and aligned to the start
    // edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing18),
        horizontalAlignment = Alignment.Start
    ) {
        TertiaryTextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = bankName,
            label = stringResource(MR.strings.bank_name),
            onValueChange = onBankNameChanged,
            keyboardType = KeyboardType.Text,
            singleLine = true,
            backgroundColor = AppTheme.colors.white
        )
        // There is no change callback here, so this field's text changes only when the caller
        // supplies a new accountType.
        PickerInputField(
            modifier = Modifier.fillMaxWidth(),
            value = accountType,
            label = stringResource(MR.strings.account_type),
            onClick = onAccountTypeClicked,
            textColor = AppTheme.colors.black,
            singleLine = true
        )
        // The routing and account number fields ask for a numeric keyboard, but this composable
        // does no filtering of its own before calling the callbacks.
        TertiaryTextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = routingNumber,
            label = stringResource(MR.strings.bank_routing_number),
            onValueChange = onRoutingNumberChanged,
            keyboardType = KeyboardType.Number,
            singleLine = true,
            backgroundColor = AppTheme.colors.white
        )
        TertiaryTextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = accountNumber,
            label = stringResource(MR.strings.bank_account_number),
            onValueChange = onAccountNumberChanged,
            keyboardType = KeyboardType.Number,
            singleLine = true,
            backgroundColor = AppTheme.colors.white,
        )
    }
}
