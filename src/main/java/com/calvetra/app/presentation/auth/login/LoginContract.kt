/*
 * Declares the login screen's contract: the Event values the screen sends, the immutable State it
 * draws from and the Effect base type for one-off side effects.
 */
package com.calvetra.app.presentation.auth.login

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

public class LoginContract {
    public sealed class Event : ViewEvent {
        public data object Init : Event()
        public data object ScreenAppeared : Event()
        public data object BackClicked : Event()
        public data object LoginClicked : Event()
        public data object CreateAccountClicked : Event()
        public data object ForgetPasswordClicked : Event()
        /**
         * Both change events carry the whole current text of the field, not just the change.
         */
        public data class EmailChanged(val value: String) : Event()
        public data class PasswordChanged(val value: String) : Event()
    }

    /**
     * A default State has empty fields, login disabled and isInitialized set to false; later
     * states are new copies.
     */
    public data class State(
        val isInitialized: Boolean = false,
        val email: String = "",
        val password: String = "",
        val isLoginEnabled: Boolean = false,
    ) : ViewState

    /**
     * This class declares no Effect subclasses.
     */
    public sealed class Effect : ViewSideEffect
}
