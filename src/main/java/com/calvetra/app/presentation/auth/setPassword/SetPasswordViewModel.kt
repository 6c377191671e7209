/*
 * Runs the set-password screen. It keeps the token and the typed password in state and enables
 * submit only while the password matches PASSWORD_REGEX. On submit it sends both to the auth
 * repository and then replaces the navigation stack with MainScreen. Init must arrive before
 * submit, or the request goes out with whatever token State() starts with.
 */
package com.calvetra.app.presentation.auth.setPassword

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.presentation.auth.setPassword.SetPasswordContract.Companion.PASSWORD_REGEX
import com.calvetra.app.presentation.auth.setPassword.SetPasswordContract.Effect
import com.calvetra.app.presentation.auth.setPassword.SetPasswordContract.Event
import com.calvetra.app.presentation.auth.setPassword.SetPasswordContract.State
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.main.container.MainScreen

class SetPasswordViewModel() : BaseViewModel<State, Event, Effect>() {

    override fun setInitialState(): State = State()

    override fun handleEvents(event: Event) = when (event) {
        is Event.Init -> init(event.token)
        Event.BackClicked -> handleBackClick()
        is Event.PasswordChanged -> handlePasswordChange(event.value)
        Event.SubmitClicked -> handleSubmitClick()
        Event.ScreenAppeared -> handleScreenAppear()
    }

    private fun handleScreenAppear() {
        globalState.setStatusBarDark()
        globalState.setNavigationBarLight()
    }

    private fun init(code: String) {
        // Only the first Init stores a token. Later ones, for example when the screen re-enters
        // composition, leave the stored token and flag unchanged.
        if (currentState.isInitialized) return
        setState { copy(token = code) }
        setState { copy(isInitialized = true) }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handlePasswordChange(value: String) {
        setState { copy(password = value) }
        updateSubmitButtonState()
    }

    /**
     * This runs on every password change, so isSubmitEnabled tracks whether the current password
     * matches the pattern.
     */
    private fun updateSubmitButtonState() {
        val validPassword = isValidPassword(currentState.password)
        setState { copy(isSubmitEnabled = validPassword) }
    }

    private fun isValidPassword(password: String): Boolean {
        return PASSWORD_REGEX.matches(password)
    }

    private fun handleSubmitClick() = executeCatching {
        // The password is checked again here, so nothing is sent for one that fails the pattern,
        // whatever isSubmitEnabled currently says.
        if (!isValidPassword(currentState.password)) return@executeCatching
        analyticsManager.trackEvent(AnalyticsEvent.Authentication.enterPasswordSubmitTapped())
        globalState.dismissKeyboard()
        authRepository.setPasswordRequest(
            token = currentState.token,
            password = currentState.password
        )

        // This is reached only if setPasswordRequest returns normally. An exception from the
        // request skips navigation.
        navManager.clearAndNavigate(MainScreen)
    }
}
