/*
 * Groups the registration screen's immutable form state and the events the screen can raise. Each
 * type implements the matching base type from the core presentation package: ViewState, ViewEvent
 * or ViewSideEffect.
 */
package com.calvetra.app.presentation.auth.register

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class RegisterContract {

    /**
     * Every field has a default, so State() is a blank form: names and email empty, both
     * checkboxes unchecked, and registering disabled.
     */
    data class State(
        val isInitialized: Boolean = false,
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val isRegisterEnabled: Boolean = false,
        val isSignUpForNewsLetterChecked: Boolean = false,
        val isTermsAndPrivacyChecked: Boolean = false
    ) : ViewState

    /**
     * Field edits and checkbox toggles carry their new value. The other events are data objects
     * with no payload, so each is a single shared instance.
     */
    sealed class Event : ViewEvent {
        data object Init : Event()

        data object ScreenAppeared : Event()

        data class FirstNameChanged(val value: String) : Event()

        data class LastNameChanged(val value: String) : Event()

        data class EmailChanged(val value: String) : Event()

        data object RegisterClicked : Event()

        data class SignUpForNewsLetterChecked(val isChecked: Boolean) : Event()

        data class TermsAndPrivacyChecked(val isChecked: Boolean) : Event()

        data object TermsAndConditionsClicked : Event()

        data object PrivacyPolicyClicked : Event()

        data object LoginClicked : Event()

        data object BackClicked : Event()
    }

    sealed class Effect : ViewSideEffect {
    }
}
