/*
 * Renders the messages screen from one state snapshot and forwards each user interaction to
 * onEvent, holding no state of its own. A pull-to-refresh column below the status bar stacks an
 * optional current-message card above an optional message list, each shown only when its state
 * field is non-null.
 */
package com.calvetra.app.presentation.main.messages.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.main.messages.MessagesContract
import com.calvetra.app.presentation.main.messages.components.currentMessage.CurrentMessage
import com.calvetra.app.presentation.main.messages.components.messages.MessagesList
import com.calvetra.app.presentation.theme.AppTheme

/**
 * The caller owns the state and must supply a new State after handling an Event for the screen to
 * change.
 */
@Composable
fun MessagesContent(
    state: MessagesContract.State,
    onEvent: (MessagesContract.Event) -> Unit,
) {
    // Status-bar insets replace top padding, which is set to spacing0. isRefreshing drives the
    // refresh indicator, and pulling emits PulledToRefresh.
    AppScreenColumn(
        modifier = Modifier
            .windowInsetsPadding(insets = WindowInsets.statusBars),
        isRefreshing = state.isRefreshing,
        onRefresh = { onEvent(MessagesContract.Event.PulledToRefresh) },
        topPadding = AppTheme.spacings.spacing0,
        bottomPadding = AppTheme.spacings.spacing0,
    ) {
        // A created video controller is handed back through CurrentMessageVideoCreated, so the
        // state holder receives it.
        state.currentMessage?.let { message ->
            CurrentMessage(
                modifier = Modifier
                    .fillMaxWidth(),
                message = message,
                isExpanded = state.isCurrentMessageExpanded,
                detailsVisible = state.showCurrentMessageDetails,
                showPreview = state.showCurrentMessagePreview,
                onVideoControllerCreate = { onEvent(MessagesContract.Event.CurrentMessageVideoCreated(it)) },
                onVideoPreviewClick = { onEvent(MessagesContract.Event.CurrentMessagePreviewClicked) },
                onDetailsClick = { onEvent(MessagesContract.Event.CurrentMessageDetailsClicked) },
            )
        }

        // weight(1f) makes the list take the height left under the card. Scrolling is reported as
        // separate up and down events.
        state.messages?.let { messages ->
            MessagesList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                messages = messages,
                values = PaddingValues(
                    top = AppTheme.spacings.spacing16,
                ),
                onItemClick = { onEvent(MessagesContract.Event.MessageClicked(it)) },
                onScrollUp = { onEvent(MessagesContract.Event.MessagesScrolledUp) },
                onScrollDown = { onEvent(MessagesContract.Event.MessagesScrolledDown) },
            )
        }
    }
}
