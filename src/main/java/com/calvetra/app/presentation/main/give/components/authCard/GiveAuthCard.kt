/*
 * Draws a white, rounded card with a title, a short description and a row of two buttons, all text
 * coming from shared string resources. The card holds no state of its own. Each button simply
 * forwards its click to the matching callback the caller passes in.
 */
package com.calvetra.app.presentation.main.give.components.authCard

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
import com.ixbeno.core.presentation.components.buttons.TertiaryTextButton
import dev.icerock.moko.resources.compose.stringResource

/**
 * The caller's modifier comes first in the column's chain, so any size or padding it sets wraps
 * outside the card's own clip, background and inner padding.
 */
@Composable
fun GiveAuthCard(
    modifier: Modifier = Modifier,
    onCreateAccountClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    // Clip runs before background so the white fill follows the card shape. Padding comes after
    // background, so the spacing sits inside the white area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.appCard)
            .background(AppTheme.colors.white)
            .padding(AppTheme.spacings.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(MR.strings.home_auth_card_title),
            color = AppTheme.colors.black,
            style = AppTheme.typography.museoSansMedium18,
        )
        // The top padding keeps a small gap between the description and the title above it.
        Text(
            text = stringResource(MR.strings.home_auth_card_desc),
            modifier = Modifier.padding(top = AppTheme.spacings.spacing6),
            color = AppTheme.colors.black,
            style = AppTheme.typography.museoSansLight12,
        )
        // spacedBy puts a fixed gap between the two buttons. Centering them vertically keeps them
        // level even when their heights differ.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing12),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing24),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrimaryFilledButton(
                text = stringResource(MR.strings.create_an_account),
                isSmall = true,
                onClick = onCreateAccountClick,
            )
            // The minimum height comes from the core small-button height, which pairs with the
            // filled button being drawn with isSmall = true.
            TertiaryTextButton(
                modifier = Modifier.heightIn(min = AppTheme.spacings.coreSpacings.btnMinHeightSmall),
                text = stringResource(MR.strings.sign_in),
                textColor = AppTheme.colors.ncsBlue,
                onClick = onSignInClick,
            )
        }
    }
}
