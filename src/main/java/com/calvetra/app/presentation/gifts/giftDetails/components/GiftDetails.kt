/*
 * Shows a gift's fund, charge day, amount, payment method and status as a vertical list of
 * label-value rows. Each label comes from a localized string resource, and each value comes from
 * the GiftUIModel. GiftDetails builds the column and passes every row to the private LabelValue,
 * which pairs a dimmer, smaller label with a brighter, larger value.
 */
package com.calvetra.app.presentation.gifts.giftDetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.formatToCurrency

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun GiftDetails(
    modifier: Modifier = Modifier,
    gift: GiftUIModel
) {
    // The column fills the width allowed by the caller's modifier and puts a fixed 16 spacing
    // between rows, so a new row needs no spacer of its own.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            AppTheme.spacings.spacing16
        )
    ) {
        LabelValue(
            label = stringResource(MR.strings.fund),
            value = gift.fund
        )

        LabelValue(
            label = stringResource(MR.strings.charge_day),
            value = gift.chargeDay
        )

        // Amount is the only value formatted here, through formatToCurrency; the other rows show
        // the model's strings exactly as they are.
        LabelValue(
            label = stringResource(MR.strings.amount),
            value = gift.amount.formatToCurrency()
        )

        LabelValue(
            label = stringResource(MR.strings.payment_method),
            value = gift.paymentMethodTitle
        )

        LabelValue(
            label = stringResource(MR.strings.status),
            value = gift.status
        )
    }
}

@Composable
private fun LabelValue(
    modifier: Modifier = Modifier,
    label: String,
    value: String
) {
    // The row centers label and value vertically because their text sizes differ (14 against 18),
    // and it keeps 8 spacing between them.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = AppTheme.colors.white70,
            style = AppTheme.typography.museoSansMedium14
        )
        Text(
            text = value,
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansMedium18
        )
    }
}
