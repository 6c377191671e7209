/*
 * Renders a white-outlined card for one DonationHint: its title beside a donate icon, its
 * description, then a donate button and a recurring-donation text button. The card holds no state
 * and passes each click to its callback.
 */
package com.calvetra.app.presentation.main.home.components.donationReminder

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.calvetra.app.MR
import com.calvetra.app.domain.usecases.DonationHint
import com.calvetra.app.presentation.theme.AppTheme
import com.calvetra.app.presentation.theme.coreSpacings
import com.ixbeno.core.presentation.components.buttons.TertiaryFilledButton
import com.ixbeno.core.presentation.components.buttons.TertiaryTextButton
import com.ixbeno.core.presentation.components.texts.IconText
import dev.icerock.moko.resources.compose.painterResource

/**
 * The caller's modifier comes before the card's own sizing, clip and border, so any outer spacing
 * passed in sits outside the outline.
 */
@Composable
fun HomeDonationReminderCard(
    modifier: Modifier = Modifier,
    donationHint: DonationHint,
    onDonateTodayClick: () -> Unit,
    onRecurringDonationClick: () -> Unit,
) {
    // Clip and border share the appCard shape, so the outline follows the clipped corners. Padding
    // comes last, so content sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.appCard)
            .border(
                width = AppTheme.spacings.spacing2,
                color = AppTheme.colors.white,
                shape = AppTheme.shapes.appCard
            )
            .padding(AppTheme.spacings.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconText(
            text = donationHint.title,
            textStyle = AppTheme.typography.museoSansMedium20,
            painter = painterResource(MR.images.ic_donate),
            iconSpacing = AppTheme.spacings.spacing8,
            textColor = AppTheme.colors.white
        )
        // The top padding separates the description from the title line.
        Text(
            text = donationHint.description,
            modifier = Modifier
                .padding(top = AppTheme.spacings.spacing6),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight12
        )
        // Neither button is weighted, so both keep their natural widths at the row's start with a
        // fixed spacing24 gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing12),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing24),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val btnMinHeight = AppTheme.spacings.coreSpacings.btnMinHeightSmall
            // The hint's button text is shown in all caps whatever its own casing.
            TertiaryFilledButton(
                text = donationHint.donateButtonText,
                textStyle = AppTheme.typography.museoSansMedium14,
                isTextAllCaps = true,
                shape = AppTheme.shapes.roundedCornerMax,
                onClick = onDonateTodayClick,
            )
            // The minimum height keeps this text-only button at least as tall as the core small
            // button height.
            TertiaryTextButton(
                modifier = Modifier.heightIn(min = btnMinHeight),
                text = donationHint.recurringButtonText,
                onClick = onRecurringDonationClick
            )
        }
    }
}
