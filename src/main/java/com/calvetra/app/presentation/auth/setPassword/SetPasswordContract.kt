/*
 * Defines the set-password screen's state, the events the UI sends and an empty effect type; the
 * state holds the token from Init, the typed password and the submit flag.
 */
package com.calvetra.app.presentation.auth.setPassword

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class SetPasswordContract {
    data class State(
        val isInitialized: Boolean = false,
        val password: String = "",
        val token: String = "",
        val isSubmitEnabled : Boolean = false
    ) : ViewState

    sealed class Event : ViewEvent {
        data class Init(val token: String) : Event()
        data class PasswordChanged(val value: String) : Event()
        data object ScreenAppeared : Event()
        data object BackClicked : Event()
        data object SubmitClicked : Event()
    }

    sealed class Effect : ViewSideEffect {}

    companion object {
        /**
         * Needs a digit, an uppercase letter, a listed symbol and eight or more characters:
         * "Secret1!" passes, "secret1!" fails.
         */
        val PASSWORD_REGEX = Regex("^(?=.*[0-9])(?=.*[A-Z])(?=.*[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?]).{8,}\$")
    }
}
