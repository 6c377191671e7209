/*
 * Holds the forgot-password form state and turns screen events into state changes, navigation and
 * the reset request. handleEvents sends each event to one private handler. Email edits store the
 * text and recompute whether submit is enabled. Submit checks the stored email again before the
 * auth repository sends the reset request and the app moves to the inbox screen.
 */
package com.calvetra.app.presentation.auth.forgetPassword

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.presentation.auth.checkInbox.CheckInboxScreen
import com.calvetra.app.presentation.auth.forgetPassword.ForgetPasswordContract.Effect
import com.calvetra.app.presentation.auth.forgetPassword.ForgetPasswordContract.Event
import com.calvetra.app.presentation.auth.forgetPassword.ForgetPasswordContract.State
import com.calvetra.app.presentation.base.BaseViewModel
import com.ixbeno.core.utils.extensions.isValidEmail

class ForgetPasswordViewModel : BaseViewModel<State, Event, Effect>() {

    override fun setInitialState() = State()

    override fun handleEvents(event: Event): Any {
        return when (event) {
            is Event.Init -> init()
            Event.BackClicked -> handleBackClick()
            is Event.EmailChanged -> handleEmailChange(event.value)
            Event.SubmitClicked -> handleSubmitClick()
        }
    }

    private fun init() {
        // Init can arrive again when the screen is recomposed afresh, and this guard turns every
        // repeat into a no-op.
        if (currentState.isInitialized) return
        setState { copy(isInitialized = true) }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handleEmailChange(value: String) {
        // The enabled flag is recomputed from the raw text on every edit, so it always matches the
        // latest input.
        setState { copy(email = value, isSubmitEnabled = value.isValidEmail()) }
    }

    private fun handleSubmitClick() = executeCatching {
        analyticsManager.trackEvent(AnalyticsEvent.Authentication.forgotPasswordSubmitTapped())
        globalState.dismissKeyboard()
        // Email stays null until the first edit. An untouched field, or an invalid address sent by
        // the keyboard's Done while the button is disabled, stops here, after analytics and
        // keyboard dismissal.
        val email = currentState.email?.takeIf { it.isValidEmail() } ?: return@executeCatching
        authRepository.sendResetPasswordRequest(email)
        // Navigation comes after the request, so if sendResetPasswordRequest throws, the inbox
        // screen is not opened.
        navManager.navigate(CheckInboxScreen)
    }

}
