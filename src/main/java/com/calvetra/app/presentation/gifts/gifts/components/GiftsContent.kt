/*
 * Renders the recurring-gifts screen from a GiftsContract.State and sends each user action back as
 * a GiftsContract.Event through the one onEvent callback, keeping no state of its own.
 * AppScreenColumn provides the top bar, back button and pull-to-refresh, and its loading indicator
 * follows state.isRefreshing. Inside it, an add-gift button sits above GiftsList, which shows
 * state.gifts.
 */
package com.calvetra.app.presentation.gifts.gifts.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.gifts.gifts.GiftsContract
import com.calvetra.app.presentation.gifts.gifts.components.gifts.GiftsList
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton

import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The caller owns the state and handles every event, so this function only needs recomposing with
 * a new State to update.
 */
@Composable
fun GiftsContent(
    state: GiftsContract.State,
    onEvent: (GiftsContract.Event) -> Unit,
) {
    // weight(1f) on GiftsList relies on the content lambda running in a column scope, and gives
    // the list the height left after the button and the 16-spacing gap. The list also gets 6 outer
    // top padding plus the 10 top and 20 bottom spacing passed as values.
    AppScreenColumn(
        title = stringResource(MR.strings.recurring_gifts),
        horizontalPadding = AppTheme.spacings.spacing24,
        verticalPadding = AppTheme.spacings.spacing0,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
        isLoading = state.isRefreshing,
        showTopBar = true,
        showBackButton = true,
        onBackClick = { onEvent(GiftsContract.Event.BackClicked) },
        onRefresh = { onEvent(GiftsContract.Event.PulledToRefresh) },
        content = {
            PrimaryFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(MR.strings.add_new_gift),
                icon = painterResource(MR.images.ic_plus),
                onClick = { onEvent(GiftsContract.Event.AddNewGiftClicked) },
            )
            GiftsList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = AppTheme.spacings.spacing6),
                values = PaddingValues(
                    top = AppTheme.spacings.spacing10,
                    bottom = AppTheme.spacings.spacing20,
                ),
                gifts = state.gifts,
                onItemClick = { onEvent(GiftsContract.Event.GiftClicked(it)) },
                onEditClick = { onEvent(GiftsContract.Event.GiftEditClicked(it)) },
            )
        },
    )
}
