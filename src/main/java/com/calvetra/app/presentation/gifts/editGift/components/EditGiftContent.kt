/*
 * Renders a stateless edit form for a gift. Every value shown is read from EditGiftContract.State,
 * and every user action becomes an EditGiftContract.Event passed to onEvent, so the caller owns
 * all state changes. Fund is display-only text. Charge day, payment method and status are
 * read-only pickers that only report a click, leaving the choice itself to the event handler.
 * Amount is the one field the user types into.
 */
package com.calvetra.app.presentation.gifts.editGift.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.gifts.editGift.EditGiftContract
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.inputFields.PickerInputField
import com.ixbeno.core.presentation.components.inputFields.PriceTextInputField

import dev.icerock.moko.resources.compose.stringResource

/**
 * Keeps no state of its own, so an edit appears on screen only after whoever handles onEvent
 * supplies a new state.
 */
@Composable
fun EditGiftContent(
    state: EditGiftContract.State,
    onEvent: (EditGiftContract.Event) -> Unit,
) {
    // Scrolling keeps the lower fields reachable on short screens. The back arrow sends
    // BackClicked instead of navigating by itself.
    AppScreenColumn(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing24),
        horizontalPadding = AppTheme.spacings.spacing20,
        verticalPadding = AppTheme.spacings.spacing20,
        isScrollable = true,
        showTopBar = true,
        showBackButton = true,
        onBackClick = { onEvent(EditGiftContract.Event.BackClicked) },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(MR.strings.fund),
                style = AppTheme.typography.museoSansMedium14,
                color = AppTheme.colors.white70,
            )
            // A null fund is passed through orEmpty, so the label stays in place next to an empty
            // value.
            Text(
                text = state.fund.orEmpty(),
                style = AppTheme.typography.museoSansMedium18,
                color = AppTheme.colors.white,
            )
        }

        // Being readOnly with an onClick means the user can never type here; tapping only sends
        // ChargeDayClicked. A null chargeDay shows a blank field.
        PickerInputField(
            modifier = Modifier.fillMaxWidth(),
            value = state.chargeDay?.title.orEmpty(),
            label = stringResource(MR.strings.charge_day),
            onClick = { onEvent(EditGiftContract.Event.ChargeDayClicked) },
            readOnly = true,
            singleLine = true,
        )

        // A null value from the field goes through orEmpty before being wrapped, so AmountChanged
        // never carries null. ImeAction.Done gives the keyboard a finishing action rather than a
        // next-field one.
        PriceTextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = state.amount,
            enabled = true,
            label = stringResource(MR.strings.amount),
            placeholder = stringResource(MR.strings.donation_amount_placeholder),
            imeAction = ImeAction.Done,
            onValueChange = { onEvent(EditGiftContract.Event.AmountChanged(it.orEmpty())) },
            singleLine = true,
            showCurrencySymbol = true,
        )

        // Works like the charge day picker: a null paymentMethod shows blank, and a tap sends only
        // PaymentMethodClicked.
        PickerInputField(
            modifier = Modifier.fillMaxWidth(),
            value = state.paymentMethod?.title.orEmpty(),
            label = stringResource(MR.strings.payment_method),
            onClick = { onEvent(EditGiftContract.Event.PaymentMethodClicked) },
            readOnly = true,
            singleLine = true,
        )

        // A null status shows blank, and a tap sends StatusClicked for the handler to act on.
        PickerInputField(
            modifier = Modifier.fillMaxWidth(),
            value = state.status?.title.orEmpty(),
            label = stringResource(MR.strings.status),
            onClick = { onEvent(EditGiftContract.Event.StatusClicked) },
            readOnly = true,
            singleLine = true,
        )

        // Pushes the save button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))

        // Disabled whenever state.isSaveEnabled is false. The rule for when saving is allowed is
        // set wherever the state is built, not here.
        PrimaryFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(MR.strings.save),
            enabled = state.isSaveEnabled,
            onClick = { onEvent(EditGiftContract.Event.SaveClicked) },
        )
    }
}
