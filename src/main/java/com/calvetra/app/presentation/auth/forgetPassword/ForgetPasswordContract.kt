/*
 * Defines the forgot-password screen's state, the user actions it reports as events, and an Effect
 * type for side effects.
 */
package com.calvetra.app.presentation.auth.forgetPassword

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class ForgetPasswordContract {

    /**
     * The defaults describe a fresh screen: not initialized, no email, and submit disabled.
     */
    data class State(
        val isInitialized: Boolean = false,
        val email: String? = null,
        val isSubmitEnabled: Boolean = false,
    ) : ViewState

    sealed class Event : ViewEvent {
        data object Init : Event()

        data class EmailChanged(val value: String): Event()

        data object SubmitClicked : Event()

        data object BackClicked : Event()
    }

    sealed class Effect : ViewSideEffect
}
