/*
 * Renders a rounded blue card that invites the user to sign in, with a white title and description
 * stacked above a row of two buttons. The composable holds no state of its own and only forwards
 * taps to the two callbacks the caller passes in, so what happens after a tap is decided by the
 * caller.
 */
package com.calvetra.app.presentation.main.home.components.authCard

import androidx.compose.foundation.background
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
import com.calvetra.app.presentation.theme.AppTheme
import com.calvetra.app.presentation.theme.coreSpacings
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.buttons.TertiaryFilledButton

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun HomeAuthCard(
    modifier: Modifier = Modifier,
    onCreateAccountClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    // The caller's modifier is applied first, so its constraints come before the card's full
    // width, clip, background and inner padding. Clip comes before background so the blue fill
    // takes the card shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.appCard)
            .background(AppTheme.colors.ncsBlue)
            .padding(AppTheme.spacings.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(MR.strings.home_auth_card_title),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansMedium18,
        )

        Text(
            modifier = Modifier.padding(top = AppTheme.spacings.spacing6),
            text = stringResource(MR.strings.home_auth_card_desc),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight12,
        )


        // The buttons sit side by side with a fixed gap and are centred vertically, so they line
        // up on their middles even though only the sign-in button has a minimum height.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacings.spacing12),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing24),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TertiaryFilledButton(
                text = stringResource(MR.strings.create_an_account),
                enabled = true,
                onClick = onCreateAccountClick
            )
            // Only this button gets a minimum height from the core spacings, while the account
            // button keeps its default sizing.
            PrimaryFilledButton(
                modifier = Modifier.heightIn(min = AppTheme.spacings.coreSpacings.btnMinHeightSmall),
                text = stringResource(MR.strings.sign_in),
                onClick = onSignInClick
            )
        }
    }
}
