/*
 * Renders the confirmation shown after a donation. It lays out a heading, an optional reference
 * line, a description and a cropped banner in a column, spaced 16 apart below a 24 top padding.
 * The caller's modifier applies only to the outer column. The texts keep a 16 horizontal inset,
 * while the image spans the full width.
 */
package com.calvetra.app.presentation.main.give.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The reference is a non-null string, and an empty string is the signal to omit the reference
 * line, so callers map a missing value to empty.
 */
@Composable
fun DonationThankYouView(
    modifier: Modifier = Modifier,
    donationReferenceNumber: String,
) {
    // spacedBy puts gaps only between children, so when the reference line is skipped its gap
    // disappears too instead of leaving a blank slot.
    Column(
        modifier = modifier.padding(top = AppTheme.spacings.spacing24),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16)
    ) {
        // Thank you text
        Text(
            text = stringResource(MR.strings.thank_you_for_your_generosity),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = AppTheme.spacings.spacing16
            ),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansMedium32
        )

        // reference number text
        if (donationReferenceNumber.isNotEmpty()) {
            // The reference is substituted into the format resource, and the whole resulting line
            // is then upper-cased, label included. For example, a reference "ab12" shows as
            // "AB12".
            Text(
                text = stringResource(MR.strings.donation_refernace_format, donationReferenceNumber).uppercase(),
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = AppTheme.spacings.spacing16
                ),
                color = AppTheme.colors.white,
                style = AppTheme.typography.museoSansSemiBold12
            )
        }

        // description
        Text(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = AppTheme.spacings.spacing16
            ),
            text = stringResource(MR.strings.thank_you_description),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight16
        )

        // Banner image
        Image(
            painter = painterResource(MR.images.img_donation_thank_you),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(1.6f),
            contentScale = ContentScale.Crop
        )
    }
}
