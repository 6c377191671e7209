/*
 * Shows donation amounts as centered, wrapping chips on a black background and reports taps by
 * list position.
 */
package com.calvetra.app.presentation.donation.amount.components.donations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun DonationsList(
    modifier: Modifier = Modifier,
    donationList: List<Int>,
    onClick: (index: Int) -> Unit
) {
    // With no per-row cap, items wrap only when width runs out.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.black),
        horizontalArrangement = Arrangement.spacedBy(
            space = AppTheme.spacings.spacing8,
            alignment = Alignment.CenterHorizontally
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = AppTheme.spacings.spacing8,
            alignment = Alignment.CenterVertically
        ),
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        donationList.forEachIndexed { index, donation ->
            DonationItem(value = "$$donation") {
                // Sends the position, not the amount, so equal amounts stay distinct.
                onClick(index)
            }
        }
    }
}
