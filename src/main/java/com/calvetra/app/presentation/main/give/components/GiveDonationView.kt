/*
 * Builds the scrolling donation screen: a header image, two white text blocks and, only for
 * signed-out users, an auth card whose two clicks go to the caller's callbacks.
 */
package com.calvetra.app.presentation.main.give.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.calvetra.app.MR
import com.calvetra.app.presentation.main.give.components.authCard.GiveAuthCard
import com.calvetra.app.presentation.resources.ImageResources
import com.calvetra.app.presentation.theme.AppTheme
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import org.koin.compose.koinInject

/**
 * isLoggedIn defaults to false, so a caller that omits it always sees the auth card.
 */
@Composable
fun GiveDonationView(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean = false,
    onCreateAccountClicked: () -> Unit,
    onSignInClicked: () -> Unit,
) {
    // ImageResources comes from Koin, so a binding for it must exist wherever this is shown.
    val imageResources = koinInject<ImageResources>()

    // Padding comes after verticalScroll, so it is inside the scrolled content and the bottom gap
    // appears only at the end of the scroll.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppTheme.spacings.spacing16)
            .padding(bottom = AppTheme.spacings.spacing20),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Crop fills the full width and cuts off overflow, and the null description marks the
        // image as decorative.
        Image(
            painter = painterResource(imageResources.donationHeader),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // The line height is set on a copy, so the shared theme style stays unchanged.
        Text(
            text = stringResource(MR.strings.our_thoughts_can_empower),
            style = AppTheme.typography.museoSansLight20.copy(
                lineHeight = AppTheme.spacings.text28,
            ),
            color = AppTheme.colors.white,
        )

        Text(
            text = stringResource(MR.strings.with_your_help),
            style = AppTheme.typography.museoSansLight14.copy(
                lineHeight = AppTheme.spacings.text20,
            ),
            color = AppTheme.colors.white,
        )

        // When shown, the card is the last child, 16 spacing units below the text.
        if (!isLoggedIn) {
            GiveAuthCard(
                modifier = Modifier.fillMaxWidth(),
                onCreateAccountClick = onCreateAccountClicked,
                onSignInClick = onSignInClicked,
            )
        }
    }
}
