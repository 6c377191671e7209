/*
 * Shows a card payment form with fields for the holder name, card number, expiry month, expiry
 * year and CVV. The shown values and validity flags all come from the caller, and every edit and
 * focus change is passed back through the callbacks. The validity flags only decide whether an
 * error string is shown; validation happens outside this form. Expiry month and year share one
 * row, and the CVV sits alone in a second row of the same layout.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation

import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField

import dev.icerock.moko.resources.compose.stringResource

/**
 * The card holder name is the only field without a validity flag or a focus callback, so it never
 * shows an error and never reports focus.
 */
@Composable
fun PaymentCardForm(
    modifier: Modifier,
    cardHolderName: String,
    cardNumber: String,
    expirationMonth: String,
    expirationYear: String,
    cardCvvNumber: String,
    isCvvValid: Boolean,
    isCardNumberValid: Boolean,
    isExpirationYearValid: Boolean,
    isExpirationMonthValid: Boolean,
    onCardNameChanged: (String) -> Unit,
    onCardNumberChanged: (String) -> Unit,
    onCardNumberFocusChanged: (Boolean) -> Unit,
    onCVVNumberChanged: (String) -> Unit,
    onCVVNumberFocusChanged: (Boolean) -> Unit,
    onExpirationMonthChanged: (String) -> Unit,
    onExpirationMonthFocusChanged: (Boolean) -> Unit,
    onExpirationYearChanged: (String) -> Unit,
    onExpirationYearFocusChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing18),
    ) {
        // Word capitalization makes the keyboard start each word of the name in upper case. Label,
        // colour and single-line settings are fixed here rather than passed in.
        TertiaryTextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = cardHolderName,
            label = stringResource(MR.strings.name_on_card),
            onValueChange = onCardNameChanged,
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.Words,
            singleLine = true,
            cursorColor = AppTheme.colors.white,
        )
        // The number field takes its focus callback directly and handles its own error display
        // from isCardNumberValid. The other fields get their focus reporting from an
        // onFocusChanged modifier added here.
        CreditCardTextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = cardNumber,
            isValid = isCardNumberValid,
            onValueChanged = onCardNumberChanged,
            onFocusChanged = onCardNumberFocusChanged,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        ) {
            // Both expiry fields use weight(1f), so they split the row width evenly after the 16
            // spacing. The focus modifier forwards only isFocused, so the caller sees true on
            // gaining focus and false on losing it. Input is limited to two digits, such as "07".
            TertiaryTextInputField(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState -> onExpirationMonthFocusChanged(focusState.isFocused) },
                value = expirationMonth,
                placeholder = stringResource(MR.strings.expiry_month_placeholder),
                label = stringResource(MR.strings.expiry_month),
                onValueChange = onExpirationMonthChanged,
                errorMessage = if (!isExpirationMonthValid) {
                    // Unlike the CVV, this error is not held back for empty input. An empty month
                    // shows the error whenever the caller passes false.
                    stringResource(MR.strings.invalid_expiration_month)
                } else {
                    null
                },
                keyboardType = KeyboardType.Number,
                maxLength = 2,
                labelAlwaysAtTop = true,
                digitsOnly = true,
                singleLine = true,
                placeholderColor = AppTheme.colors.gray,
                cursorColor = AppTheme.colors.white,
            )
            // The year follows the same rules as the month: two digits at most and digits only.
            // Its error also depends only on isExpirationYearValid, even when the field is empty.
            TertiaryTextInputField(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState -> onExpirationYearFocusChanged(focusState.isFocused) },
                value = expirationYear,
                placeholder = stringResource(MR.strings.expiry_year_placeholder),
                label = stringResource(MR.strings.expiry_year),
                onValueChange = onExpirationYearChanged,
                errorMessage = if (!isExpirationYearValid) {
                    stringResource(MR.strings.invalid_expiration_year)
                } else {
                    null
                },
                keyboardType = KeyboardType.Number,
                maxLength = 2,
                labelAlwaysAtTop = true,
                digitsOnly = true,
                singleLine = true,
                placeholderColor = AppTheme.colors.gray,
                cursorColor = AppTheme.colors.white,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        ) {
            // The CVV accepts up to four digits and is masked by the remembered password
            // transformation, which is created once and kept across recompositions. ImeAction.Done
            // gives the keyboard a finish action on this last field.
            TertiaryTextInputField(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState -> onCVVNumberFocusChanged(focusState.isFocused) },
                value = cardCvvNumber,
                label = stringResource(MR.strings.cvv),
                onValueChange = onCVVNumberChanged,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                // The error is only shown once the user has typed something
                errorMessage = if (!isCvvValid && cardCvvNumber.isNotEmpty()) {
                    stringResource(MR.strings.invalid_cvv_number)
                } else {
                    null
                },
                visualTransformation = remember { PasswordVisualTransformation() },
                maxLength = 4,
                digitsOnly = true,
                singleLine = true,
                cursorColor = AppTheme.colors.white,
            )
            // This empty weighted spacer fills the other half of the row. That keeps the CVV field
            // the same width as each expiry field above it, instead of stretching across the whole
            // row.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
