/*
 * Holds the check-inbox state and routes its two events. Init marks the screen initialized once,
 * and BackClicked navigates back.
 */
package com.calvetra.app.presentation.auth.checkInbox

import com.calvetra.app.presentation.auth.checkInbox.CheckInboxContract.Effect
import com.calvetra.app.presentation.auth.checkInbox.CheckInboxContract.Event
import com.calvetra.app.presentation.auth.checkInbox.CheckInboxContract.State
import com.calvetra.app.presentation.base.BaseViewModel

class CheckInboxViewModel :
    BaseViewModel<State, Event, Effect>() {

    override fun setInitialState(): State = State()

    override fun handleEvents(event: Event) {
        when (event) {
            Event.Init -> init()
            Event.BackClicked -> handleBackClick()
        }
    }

    private fun init() {
        // Makes Init idempotent, so a repeated Init, for example after the screen is recomposed
        // from scratch, leaves the state unchanged.
        if (currentState.isInitialized) return

        setState { copy(isInitialized = true) }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }
}
