/*
 * Draws the donation payment-method screen from a single State snapshot and turns every user
 * action into a DonationPaymentMethodContract.Event passed to onEvent; the composable keeps no
 * state of its own. The scrollable body shows a heading and hint, then an optional picker for the
 * current payment option. When showPaymentMethods is true, it also shows a payment-type picker and
 * then the bank form or the card form, chosen by the selected type's key. Every field value comes
 * from state with null shown as an empty string, so typed text appears only after the event
 * handler produces a new State. A bottom button submits, with its label, enabled flag and loading
 * flag all taken from state.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.donation.paymentMethod.DonationPaymentMethodContract
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.containers.CoreColumn
import com.ixbeno.core.presentation.components.inputFields.PickerInputField
import com.ixbeno.core.presentation.components.visibilities.FadeVisibility

import dev.icerock.moko.resources.compose.stringResource
import com.calvetra.app.presentation.donation.helper.DonationContentProvider

@Composable
fun DonationPaymentMethodContent(
    state: DonationPaymentMethodContract.State,
    onEvent: (DonationPaymentMethodContract.Event) -> Unit
) {
    // The label follows the same flag that reveals the payment-type picker and forms: with
    // showPaymentMethods true the button reads "add and continue", otherwise just "continue".
    val submitBtnText = if (state.showPaymentMethods) MR.strings.add_and_continue else MR.strings.continue_title

    // imePadding keeps the content above the on-screen keyboard. Each remember(onEvent) block
    // keeps one lambda instance across recompositions until onEvent changes, so children are not
    // handed a new callback on every recomposition.
    AppScreenColumn(
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
        startPadding = AppTheme.spacings.spacing16,
        endPadding = AppTheme.spacings.spacing16,
        isScrollable = true,
        showTopBar = true,
        showBackButton = true,
        title = stringResource(MR.strings.donate),
        onBackClick = remember(onEvent) { { onEvent(DonationPaymentMethodContract.Event.BackClicked) } },
        imePadding = true
    ) {
        // weight(1f) gives this inner column all height left over by the submit button, which
        // keeps the button below it at the bottom while the fields scroll inside this column.
        CoreColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
            scrollEnabled = true
        ) {
            Text(
                text = stringResource(MR.strings.payment_method),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.museoSansMedium32,
                color = AppTheme.colors.white
            )
            // Kotlin's uppercase() uses invariant-locale rules, so the hint is upper-cased the
            // same way whatever the device language is.
            Text(
                text = stringResource(MR.strings.payment_details_hint).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.museoSansSemiBold12,
                color = AppTheme.colors.white
            )

            // A null title is treated as empty, so the current-option picker is hidden both for
            // null and for "". When it is shown, tapping it sends PaymentMethodClicked and the
            // screen waits for a new state.
            if ((state.paymentOptionTitle ?: "").isNotEmpty()) {
                PickerInputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppTheme.spacings.spacing16),
                    value = state.paymentOptionTitle ?: "",
                    placeholder = stringResource(MR.strings.select_payment_method),
                    onClick = remember(onEvent) { { onEvent(DonationPaymentMethodContract.Event.PaymentMethodClicked) } },
                    showIcon = true
                )
            }

            // With no type selected, selectedPaymentType?.title yields null and the field gets "",
            // which leaves the select-payment-type placeholder visible.
            FadeVisibility(
                visible = state.showPaymentMethods
            ) {
                PickerInputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.selectedPaymentType?.title ?: "",
                    placeholder = stringResource(MR.strings.select_payment_type),
                    onClick = remember(onEvent) { { onEvent(DonationPaymentMethodContract.Event.PaymentTypeClicked) } },
                    showIcon = true
                )
            }

            // If selectedPaymentType is null, its key is null and matches neither constant. Until
            // the user picks a type, neither the bank form nor the card form is visible, even
            // while showPaymentMethods is true.
            FadeVisibility(
                visible = state.showPaymentMethods && state.selectedPaymentType?.key == DonationContentProvider.PAYMENT_TYPE_BANK
            ) {
                // The bank form is fully controlled: each text change is sent as an event carrying
                // the new string, and the displayed values come back through state. The account
                // type is not typed. Tapping it sends AccountTypeClicked, and the form shows
                // accountTypeTitle.
                BankAccountForm(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = AppTheme.spacings.spacing16
                        ),
                    bankName = state.bankName ?: "",
                    accountType = state.accountTypeTitle ?: "",
                    routingNumber = state.routingNumber ?: "",
                    accountNumber = state.accountNumber ?: "",
                    onBankNameChanged = remember(onEvent) {
                        {
                            // The lambda's parameter is the form's new bank-name text, passed on
                            // unchanged so the handler can store it in state.
                            onEvent(
                                DonationPaymentMethodContract.Event.BankNameChanged(
                                    it
                                )
                            )
                        }
                    },
                    onRoutingNumberChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.RoutingNumberChanged(
                                    it
                                )
                            )
                        }
                    },
                    onAccountNumberChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.AccountNumberChanged(
                                    it
                                )
                            )
                        }
                    },
                    onAccountTypeClicked = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.AccountTypeClicked
                            )
                        }
                    }
                )
            }

            FadeVisibility(
                visible = state.showPaymentMethods && state.selectedPaymentType?.key == DonationContentProvider.PAYMENT_TYPE_CARD
            ) {
                // Besides the current values, the card form receives four validity flags that are
                // already computed in state, so it only displays validity and never decides it.
                // The CVV text is read from state.ccvValue.
                PaymentCardForm(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = AppTheme.spacings.spacing16
                        ),
                    cardHolderName = state.cardHolderName ?: "",
                    cardNumber = state.cardNumber ?: "",
                    expirationMonth = state.expirationMonth ?: "",
                    expirationYear = state.expirationYear ?: "",
                    cardCvvNumber = state.ccvValue ?: "",
                    isCvvValid = state.isCVVNumberValid,
                    isCardNumberValid = state.isCardNumberValid,
                    isExpirationYearValid = state.isValidExpirationYear,
                    isExpirationMonthValid = state.isValidExpirationMonth,
                    onCardNameChanged = remember(onEvent) {
                        {
                            // Holder name, number, month and year each send their own change
                            // event, so the handler can update and validate one field at a time.
                            onEvent(
                                DonationPaymentMethodContract.Event.CardNameChanged(
                                    it
                                )
                            )
                        }
                    },
                    onCardNumberChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.CardNumberChanged(
                                    it
                                )
                            )
                        }
                    },
                    onCardNumberFocusChanged = remember(onEvent) {
                        {
                            // Focus callbacks pass through whatever value the form reports when
                            // the card-number field gains or loses focus, wrapped in
                            // CardNumberFocusChanged; the CVV, month and year fields use the same
                            // pattern below.
                            onEvent(
                                DonationPaymentMethodContract.Event.CardNumberFocusChanged(it)
                            )
                        }
                    },
                    onCVVNumberChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.CVVNumberChanged(it)
                            )
                        }
                    },
                    onCVVNumberFocusChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.CVVNumberFocusChanged(it)
                            )
                        }
                    },
                    onExpirationMonthChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.ExpirationMonthChanged(
                                    it
                                )
                            )
                        }
                    },
                    onExpirationMonthFocusChanged = remember(onEvent) {
                        {
                            // Month and year send separate change and focus events, which matches
                            // the separate isValidExpirationMonth and isValidExpirationYear flags
                            // the form displays.
                            onEvent(
                                DonationPaymentMethodContract.Event.ExpirationMonthFocusChanged(
                                    it
                                )
                            )
                        }
                    },
                    onExpirationYearChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.ExpirationYearChanged(
                                    it
                                )
                            )
                        }
                    },
                    onExpirationYearFocusChanged = remember(onEvent) {
                        {
                            onEvent(
                                DonationPaymentMethodContract.Event.ExpirationYearFocusChanged(
                                    it
                                )
                            )
                        }
                    }
                )
            }
        }

        // The button sits outside the weighted inner column, so it stays in place while the fields
        // scroll. Whether it can be pressed and whether it shows a spinner depend only on state,
        // and a tap sends SubmitClicked.
        PrimaryFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(submitBtnText),
            enabled = state.isSubmitButtonEnabled,
            loading = state.isSubmitButtonLoading,
            onClick = remember(onEvent) { { onEvent(DonationPaymentMethodContract.Event.SubmitClicked) } }
        )
    }
}
