/*
 * Builds the donation review screen from a State and reports user actions through onEvent, keeping
 * no state of its own. It shows a heading, three title/value sections for amount, frequency and
 * payment method, and a button at the end. Back and submit clicks become BackClicked and
 * SubmitClicked events, and the stripeOptions argument is passed on untouched inside
 * SubmitClicked.
 */
package com.calvetra.app.presentation.donation.donationReviewDetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.donation.donationReviewDetails.DonationReviewDetailsContract
import com.calvetra.app.presentation.theme.AppTheme
import com.calvetra.app.util.StripeOptions
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun DonationReviewDetailsContent(
    state: DonationReviewDetailsContract.State,
    onEvent: (DonationReviewDetailsContract.Event) -> Unit,
    stripeOptions: StripeOptions,
) {
    AppScreenColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        startPadding = AppTheme.spacings.spacing16,
        endPadding = AppTheme.spacings.spacing16,
        isScrollable = true,
        showTopBar = true,
        title = stringResource(MR.strings.donate),
        showBackButton = true,
        onBackClick = {
            onEvent(DonationReviewDetailsContract.Event.BackClicked)
        },
        imePadding = true,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(MR.strings.review_details),
            style = AppTheme.typography.museoSansMedium32,
            color = AppTheme.colors.white,
        )

        // The extra top padding adds to the column's spacing16 gap, setting the heading apart from
        // the sections. A null state field is shown as an empty value, so the section's title
        // still appears.
        DonationInfoSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing24),
            title = stringResource(MR.strings.donation_amount),
            value = state.donationAmount ?: ""
        )

        DonationInfoSection(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(MR.strings.donation_frequency),
            value = state.donationFrequency ?: ""
        )

        DonationInfoSection(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(MR.strings.payment_method),
            value = state.paymentOptionTitle ?: ""
        )

        // The weighted spacer takes the column's leftover height, so the button after it stays at
        // the end when the content is short.
        Spacer(modifier = Modifier.weight(1f))

        // Each click sends SubmitClicked carrying the same stripeOptions this composable received,
        // and no enabled flag is set here, so every tap sends an event.
        PrimaryFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(MR.strings.complete_donation),
            onClick = {
                onEvent(DonationReviewDetailsContract.Event.SubmitClicked(stripeOptions))
            },
        )
    }
}
