/*
 * Shows a single-line card number input on the shared tertiary text field, with a decimal keyboard
 * and the card number label. The caller owns the text and its validity. Edits go straight back
 * through onValueChanged, and focus changes are reduced to a plain focused flag.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType

import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun CreditCardTextInputField(
    modifier: Modifier = Modifier,
    value: String,
    isValid: Boolean,
    onValueChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    // The focus lambda is remembered per onFocusChanged, so recomposition reuses the same modifier
    // argument. For the error, isValid false with an empty value shows nothing, while "1234" shows
    // the invalid card number message.
    TertiaryTextInputField(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged(remember(onFocusChanged) { { onFocusChanged(it.isFocused) } }),
        value = value,
        keyboardType = KeyboardType.Decimal,
        textColor = AppTheme.colors.white,
        label = stringResource(MR.strings.card_number),
        onValueChange = onValueChanged,
        maxLength = 16,
        singleLine = true,
        // The error is only shown once something has been typed
        errorMessage = if (isValid.not() && value.isNotEmpty()) stringResource(MR.strings.invalid_card_number) else null,
    )
}
