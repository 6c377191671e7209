/*
 * Builds the check-your-email screen inside a scrollable AppScreenColumn with a top bar, a back
 * button and keyboard padding. The body shows a large white heading above a lighter white
 * description. The only way the screen talks back to its caller is through onEvent.
 */
package com.calvetra.app.presentation.auth.checkInbox.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.auth.checkInbox.CheckInboxContract
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.theme.AppTheme
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun CheckInboxContent(
    state: CheckInboxContract.State,
    onEvent: (CheckInboxContract.Event) -> Unit
) {
    // The top bar title is the sign-in string, not the heading below it, and the back arrow only
    // sends BackClicked through onEvent.
    AppScreenColumn(
        bottomPadding = AppTheme.spacings.spacing44,
        horizontalPadding = AppTheme.spacings.spacing20,
        isScrollable = true,
        showTopBar = true,
        title = stringResource(MR.strings.sign_in),
        showBackButton = true,
        onBackClick = { onEvent(CheckInboxContract.Event.BackClicked) },
        imePadding = true,
    ) {

        Text(
            text = stringResource(MR.strings.check_your_email),
            style = AppTheme.typography.museoSansMedium32,
            color = AppTheme.colors.white,
        )

        // The top padding from the theme spacings separates the description from the heading,
        // which has no modifier of its own.
        Text(
            modifier = Modifier.padding(top = AppTheme.spacings.spacing12),
            text = stringResource(MR.strings.check_inbox_description),
            style = AppTheme.typography.museoSansLight14,
            color = AppTheme.colors.white,
        )
    }
}
