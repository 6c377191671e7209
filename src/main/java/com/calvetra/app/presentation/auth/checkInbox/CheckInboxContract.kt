package com.calvetra.app.presentation.auth.checkInbox

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class CheckInboxContract {
    // ==================== State ====================
    /**
     * State for check inbox screen
     */
    data class State(
        val isInitialized: Boolean = false,
    ) : ViewState

    // ==================== Events ====================
    /**
     * All possible user actions/events
     */
    sealed class Event : ViewEvent {
        /**
         * Sent each time the screen enters composition. The view model's isInitialized flag makes
         * repeats no-ops.
         */
        data object Init : Event()
        /**
         * Handled by going back through the navigation manager.
         */
        data object BackClicked : Event()
    }

    // ==================== Side Effects ====================
    /**
     * One-time effects/actions
     */
    sealed class Effect : ViewSideEffect
}
