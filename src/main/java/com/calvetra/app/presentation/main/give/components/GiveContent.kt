/*
 * Builds the donate screen from a GiveContract.State and reports taps back as GiveContract.Event
 * values through onEvent, holding no state itself. One flag chooses between the thank-you
 * confirmation and the donation prompt with its button, so they never appear together.
 */
package com.calvetra.app.presentation.main.give.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.main.give.GiveContract
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun GiveContent(
	state: GiveContract.State,
	onEvent: (GiveContract.Event) -> Unit,
) {
	AppScreenColumn(
		modifier = Modifier.statusBarsPadding(),
		horizontalPadding = AppTheme.spacings.spacing0,
		verticalPadding = AppTheme.spacings.spacing0,
		verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing20),
		showTopBar = true,
		title = stringResource(MR.strings.donate),
		isScrollable = false,
		imePadding = true,
	) {
		// While this flag is set the donate button is not composed, so DonateTodayClicked cannot
		// be sent again from here.
		if (state.showDonationThankYouView) {
			// orEmpty turns a null reference into an empty string, which makes the thank-you view
			// skip its reference line.
			DonationThankYouView(
				donationReferenceNumber = state.donationReferenceNumber.orEmpty()
			)
		} else {
			// weight(1f) gives this view the height the button leaves free, so the button sits at
			// the bottom of the non-scrolling column.
			GiveDonationView(
				modifier = Modifier.fillMaxSize().weight(1f),
				isLoggedIn = state.isUserLoggedIn,
				onCreateAccountClicked = {
					onEvent(GiveContract.Event.CreateAccountClicked)
				},
				onSignInClicked = {
					onEvent(GiveContract.Event.SignInClicked)
				},
			)

			// Donate today button
			PrimaryFilledButton(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(MR.strings.donate_today),
				onClick = {
					onEvent(GiveContract.Event.DonateTodayClicked)
				}
			)
		}
	}
}
