/*
 * Shows the check-inbox screen as a Voyager screen. It gets the view model from Koin, sends Init
 * on first composition, and passes the current state and the event callback to CheckInboxContent.
 */
package com.calvetra.app.presentation.auth.checkInbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import cafe.adriel.voyager.core.model.rememberScreenModel

import com.calvetra.app.presentation.auth.checkInbox.CheckInboxContract.Event
import com.calvetra.app.presentation.auth.checkInbox.components.CheckInboxContent
import com.ixbeno.core.presentation.base.BaseScreen

import org.koin.core.component.inject
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

object CheckInboxScreen : BaseScreen<CheckInboxViewModel>() {

    @Composable
    override fun Content() {
        // Screen model keyed by the screen's view model tag, resolved through Koin
        val viewModel = rememberScreenModel(tag = viewModelTag) {
            inject<CheckInboxViewModel>().value
        }

        // The key is constant, so this runs only once while Content stays in composition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(Event.Init)
        }

        // Reading the value here makes Content recompose whenever the view model sets new state.
        val state = viewModel.viewState.value

        CheckInboxContent(
            state = state,
            onEvent = viewModel::setEvent,
        )
    }
}
