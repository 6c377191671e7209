/*
 * Runs the registration form: handleEvents routes each UI event to a handler that copies the form
 * state with one change, navigates, or opens a link. Every edit to a field that the submit rule
 * checks is followed by updateRegisterButtonState, which rederives isRegisterEnabled from
 * currentState. Submitting creates the account with the entered names and email, then replaces
 * this screen with the inbox screen, while a failure is reported to analytics.
 */
package com.calvetra.app.presentation.auth.register

import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.presentation.auth.checkInbox.CheckInboxScreen
import com.calvetra.app.presentation.auth.login.LoginScreen
import com.calvetra.app.presentation.auth.register.RegisterContract.Event
import com.calvetra.app.presentation.base.BaseViewModel
import com.ixbeno.core.utils.extensions.isValidEmail
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.calvetra.app.constants.AppConstants

class RegisterViewModel(
    private val remoteConfigs: IRemoteConfigs,
    private val appEnvironment: AppEnvironment,
) : BaseViewModel<RegisterContract.State, RegisterContract.Event, RegisterContract.Effect>() {
    override fun setInitialState() = RegisterContract.State()

    /**
     * The when has no else branch, so a new event added to the contract needs its own branch here
     * for this to compile.
     */
    override fun handleEvents(event: RegisterContract.Event) =
        when (event) {
            Event.BackClicked -> handleBackClick()
            Event.Init -> init()
            is Event.FirstNameChanged -> handleFirstNameChange(event.value)
            is Event.LastNameChanged -> handleLastNameChange(event.value)
            is Event.EmailChanged -> handleEmailChange(event.value)
            is Event.SignUpForNewsLetterChecked -> handleSignUpForNewsLetterChecked(event.isChecked)
            is Event.TermsAndPrivacyChecked -> handleTermsAndPrivacyChecked(event.isChecked)
            Event.RegisterClicked -> handleRegisterClick()
            Event.LoginClicked -> handleLoginClick()
            Event.TermsAndConditionsClicked -> handleTermsAndConditionsClick()
            Event.PrivacyPolicyClicked -> handlePrivacyPolicyClick()
            Event.ScreenAppeared -> handleScreenAppear()
        }

    private fun handleScreenAppear() {
        globalState.apply {
            setStatusBarDark()
            setNavigationBarLight()
        }
    }

    private fun init() {
        // This guard makes Init idempotent, so a repeated Init after the flag is set changes
        // nothing.
        if (currentState.isInitialized) return
        setState {
            copy(
                isInitialized = true,
            )
        }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handleLoginClick() {
        navManager.navigate(screen = LoginScreen)
    }

    /**
     * Each text handler stores the raw value first, then recomputes the button state so the rule
     * reads the new field.
     */
    private fun handleFirstNameChange(value: String) {
        setState { copy(firstName = value) }
        updateRegisterButtonState()
    }

    private fun handleLastNameChange(value: String) {
        setState { copy(lastName = value) }
        updateRegisterButtonState()
    }

    private fun handleEmailChange(value: String) {
        setState { copy(email = value) }
        updateRegisterButtonState()
    }

    /**
     * The newsletter choice is not part of the enable rule, so no recompute follows. It only
     * decides whether a subscription is sent on register.
     */
    private fun handleSignUpForNewsLetterChecked(isChecked: Boolean) {
        setState { copy(isSignUpForNewsLetterChecked = isChecked) }
    }

    private fun handleTermsAndPrivacyChecked(isChecked: Boolean) {
        setState { copy(isTermsAndPrivacyChecked = isChecked) }
        updateRegisterButtonState()
    }

    /**
     * With no URL (null) from remote config, the block returns early and no browser opens. The
     * privacy policy handler below does the same with its own key.
     */
    private fun handleTermsAndConditionsClick() = executeSilent(block = {
        val url = remoteConfigs.forceGetString(AppConstants.RemoteConfigs.TERMS_OF_USE_URL) ?: return@executeSilent
        intentLauncher.launchBrowser(url)
    })

    private fun handlePrivacyPolicyClick() = executeSilent(block = {
        val url = remoteConfigs.forceGetString(AppConstants.RemoteConfigs.PRIVACY_POLICY_URL) ?: return@executeSilent
        intentLauncher.launchBrowser(url)
    })

    /**
     * This is enabled only when both names contain a non-whitespace character, the email passes
     * isValidEmail and the terms box is checked. For example, first name "Ann" with last name "  "
     * gives false.
     */
    private fun updateRegisterButtonState() {
        val isEnabled =
            currentState.firstName.isBlank().not() &&
                currentState.lastName.isBlank().not() &&
                currentState.email.isValidEmail() &&
                currentState.isTermsAndPrivacyChecked

        setState {
            copy(
                isRegisterEnabled = isEnabled,
            )
        }
    }

    /**
     * The newsletter box picks appEnvironment.subscriptions or null. The inbox screen replaces
     * this one only after createAccount returns. On error, the message, or "" when it is null, is
     * tracked.
     */
    private fun handleRegisterClick() =
        executeCatching(
            block = {
                globalState.dismissKeyboard()

                var subscriptions: String? = null
                if (currentState.isSignUpForNewsLetterChecked) subscriptions =
                    appEnvironment.subscriptions

                authRepository.createAccount(
                    firstName = currentState.firstName,
                    lastName = currentState.lastName,
                    email = currentState.email,
                    subscription = subscriptions,
                )

                navManager.navigateAndPopupCurrent(screen = CheckInboxScreen)
            },
            onError = { _, message ->
                analyticsManager.trackEvent(
                    AnalyticsEvent.Authentication.registerTapped(message.orEmpty()),
                )
            },
        )
}
