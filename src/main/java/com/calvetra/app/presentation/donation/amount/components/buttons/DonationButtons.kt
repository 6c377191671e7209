/*
 * Stacks the donation screen's payment buttons in a full-width column: optional Google Pay and
 * Apple Pay buttons, then a Next button that is always shown. The caller decides which wallet
 * buttons appear and supplies each click callback. One shared enabled flag turns every shown
 * button on or off together.
 */
package com.calvetra.app.presentation.donation.amount.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.buttons.ApplePayButton
import com.calvetra.app.presentation.components.buttons.GooglePayButton
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun DonationButtons(
    modifier: Modifier = Modifier,
    showGooglePay: Boolean,
    showApplePay: Boolean,
    enabled: Boolean,
    onGooglePayClick: () -> Unit,
    onApplePayClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // Buttons sit spacing12 apart and each fills the column width. With both wallet flags true,
    // the order from top to bottom is Google Pay, Apple Pay, Next.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing12),
        horizontalAlignment = Alignment.Start
    ) {
        if (showGooglePay) {
            GooglePayButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                onClick = onGooglePayClick
            )
        }

        if (showApplePay) {
            ApplePayButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                onClick = onApplePayClick
            )
        }

        // Rendered regardless of the wallet flags, so the column is never empty.
        PrimaryFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(MR.strings.next),
            enabled = enabled,
            onClick = onNextClick
        )
    }
}
