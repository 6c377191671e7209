/*
 * Renders one labelled value: a title line above a larger value line, both white, left-aligned and
 * spaced by the theme's spacing8 inside the caller's modifier.
 */
package com.calvetra.app.presentation.donation.donationReviewDetails.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun DonationInfoSection(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // The caller's modifier goes on the column only, and each Text fills its width, so a long
    // value wraps under its title instead of widening the section.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing8),
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = AppTheme.typography.museoSansMedium16,
            color = AppTheme.colors.white,
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value,
            style = AppTheme.typography.museoSansLight24,
            color = AppTheme.colors.white,
        )
    }
}
