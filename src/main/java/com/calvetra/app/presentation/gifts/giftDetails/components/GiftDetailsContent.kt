/*
 * Lays out the gift details screen: a scrollable column with a top bar and back button, the gift
 * details once loaded, and an Edit button below them. The screen renders only from
 * GiftDetailsContract.State and reports user actions upward through onEvent as BackClicked or
 * EditClicked.
 */
package com.calvetra.app.presentation.gifts.giftDetails.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.gifts.giftDetails.GiftDetailsContract
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.TertiaryFilledButton

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun GiftDetailsContent(
    state: GiftDetailsContract.State,
    onEvent: (event: GiftDetailsContract.Event) -> Unit
) {

    AppScreenColumn(
        horizontalPadding = AppTheme.spacings.spacing20,
        verticalPadding = AppTheme.spacings.spacing20,
        isScrollable = true,
        imePadding = true,
        showTopBar = true,
        showBackButton = true,
        onBackClick = {
            onEvent(
                GiftDetailsContract.Event.BackClicked
            )
        }
    ) {
        // While state.gift is null, the details are skipped and only the spacer and the Edit
        // button appear.
        state.gift?.let {
            GiftDetails(gift = it)
        }

        // The weighted spacer takes the leftover height of the column, which pushes the Edit
        // button to the bottom when the details are short.
        Spacer(
            Modifier.weight(
                1f
            )
        )

        // The button is shown and clickable even while gift is null, and a click only emits
        // EditClicked for the event handler to act on.
        TertiaryFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(MR.strings.edit),
            shape = AppTheme.shapes.roundedCorner4,
            onClick = {
                onEvent(
                    GiftDetailsContract.Event.EditClicked
                )
            }
        )
    }
}
