/*
 * Handles the login screen's events and keeps its state. Each Event goes to one handler, which
 * updates State through setState, navigates through navManager or tracks analytics. Editing the
 * email or password recomputes isLoginEnabled. Login dismisses the keyboard, calls
 * authRepository.login with the current fields, and goes to MainScreen only if that call finishes
 * without an error.
 */
package com.calvetra.app.presentation.auth.login

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.presentation.auth.forgetPassword.ForgetPasswordScreen
import com.calvetra.app.presentation.auth.login.LoginContract.Effect
import com.calvetra.app.presentation.auth.login.LoginContract.Event
import com.calvetra.app.presentation.auth.login.LoginContract.State
import com.calvetra.app.presentation.auth.register.RegisterScreen
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.main.container.MainScreen
import com.ixbeno.core.utils.extensions.isValidEmail

class LoginViewModel : BaseViewModel<State, Event, Effect>() {
    override fun setInitialState() = State()

    /**
     * The when is exhaustive over Event, so each new Event subtype needs a branch here.
     */
    override fun handleEvents(event: Event) = when (event) {
        Event.ScreenAppeared -> handleScreenAppear()
        Event.Init -> init()
        Event.BackClicked -> handleBackClick()
        is Event.EmailChanged -> handleEmailChange(event.value)
        is Event.PasswordChanged -> handlePasswordChange(event.value)
        Event.CreateAccountClicked -> handleCreateAccountClick()
        Event.ForgetPasswordClicked -> handleForgetPasswordClick()
        Event.LoginClicked -> handleLoginClick()
    }
    private fun handleScreenAppear() {
        globalState.setStatusBarDark()
        globalState.setNavigationBarLight()
    }

    private fun init() {
        // Guard makes Init idempotent, so a repeated Init from the screen's effect changes
        // nothing.
        if (currentState.isInitialized) return
        setState { copy(isInitialized = true) }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handleEmailChange(value: String) {
        setState { copy(email = value) }
        updateLoginButtonState()
    }

    private fun handlePasswordChange(value: String) {
        setState { copy(password = value) }
        updateLoginButtonState()
    }

    /**
     * Reads currentState, so callers run it after their field update, not before.
     */
    private fun updateLoginButtonState() {
        // A password made only of spaces keeps the button disabled whatever the email, because
        // isNotBlank rejects whitespace.
        val isButtonEnabled = currentState.email.isValidEmail() && currentState.password.isNotBlank()
        setState { copy(isLoginEnabled = isButtonEnabled) }
    }

    private fun handleCreateAccountClick() {
        analyticsManager.trackEvent(
            AnalyticsEvent.Authentication.createAccountTapped(AnalyticsEvent.ScreenLocation.LOGIN)
        )
        navManager.navigate(RegisterScreen)
    }

    private fun handleForgetPasswordClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Authentication.forgotPasswordTapped())
        navManager.navigate(ForgetPasswordScreen)
    }

    private fun handleLoginClick() = executeCatching(
        block = {
            globalState.dismissKeyboard()
            authRepository.login(currentState.email, currentState.password)
            navManager.clearAndNavigate(MainScreen)
        },
        onError = { _, reason ->
            analyticsManager.trackEvent(AnalyticsEvent.Authentication.loginTapped(reason ?: ""))
        }
    )
}
