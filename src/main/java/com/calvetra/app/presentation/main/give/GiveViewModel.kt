/*
 * Drives the Give tab. Screen events go through handleEvents to handlers that update State, log
 * analytics and navigate. Login status in isUserLoggedIn is fed by two user event streams, which
 * are collected from construction onward. Init runs its work once, guarded by isInitialized: it
 * reads the current login state and starts listening for checked-out donations, which turn on the
 * thank-you view. Signing out or tapping the tab again hides that view.
 */
package com.calvetra.app.presentation.main.give

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.models.events.DonationEvent
import com.calvetra.app.domain.models.user.User
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.presentation.auth.login.LoginScreen
import com.calvetra.app.presentation.auth.register.RegisterScreen
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.donation.amount.DonationAmountScreen
import com.calvetra.app.presentation.main.give.GiveContract.Effect
import com.calvetra.app.presentation.main.give.GiveContract.Event
import com.calvetra.app.presentation.main.give.GiveContract.State

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

class GiveViewModel(
    private val donationRepository: DonationRepository
) : BaseViewModel<State, Event, Effect>() {

    init {
        observeUserEvents()
    }

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            Event.Init -> init()
            Event.NavBarTabClicked -> handleNavBarTabClick()
            Event.DonateTodayClicked -> handleDonateTodayClick()
            Event.CreateAccountClicked -> handleCreateAccountClick()
            Event.SignInClicked -> handleSignInClick()
        }
    }

    private fun init() {
        // Repeated Init events, sent each time the tab is displayed, return here, so the donation
        // observer is subscribed only once.
        if (currentState.isInitialized) return
        checkIfUserLoggedIn()
        observeDonationCheckedOut()
        setState { copy(isInitialized = true) }
    }

    private fun checkIfUserLoggedIn() {
        setState { copy(isUserLoggedIn = userRepository.isLoggedInUser()) }
    }

    private fun handleNavBarTabClick() {
        setState { copy(showDonationThankYouView = false) }
    }

    private fun handleDonateTodayClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Give.donateTodayTapped())
        // Signed-out users go to the login flow instead, and the sign-in analytics event is
        // recorded after the donate one.
        if (userRepository.isLoggedInUser()) {
            donationRepository.loadUserPaymentMethodsSilently()
            navManager.navigate(DonationAmountScreen(false))
        } else {
            handleSignInClick()
        }
    }

    private fun handleCreateAccountClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Authentication.createAccountTapped(location = AnalyticsEvent.ScreenLocation.GIVE))
        navManager.navigate(RegisterScreen)
    }

    private fun handleSignInClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Authentication.signInTapped(location = AnalyticsEvent.ScreenLocation.GIVE))
        navManager.navigate(LoginScreen)
    }

    private fun observeUserEvents() {
        // Both the auth and user repositories can change the signed-in user, so both feed
        // isUserLoggedIn.
        executeSilent(context = Dispatchers.Main, block = {
            authRepository.userEvents.collectLatest { user ->
                handleUserEvent(user)
            }
        })
        executeSilent(context = Dispatchers.Main, block = {
            userRepository.userEvents.collectLatest { user ->
                handleUserEvent(user)
            }
        })
    }

    /**
     * Whichever stream emits last decides isUserLoggedIn, and a null user counts as signed out.
     */
    private fun handleUserEvent(user: User?) {
        setState { copy(isUserLoggedIn = user != null) }
        // A sign-out while the thank-you view is showing hides it, and a sign-in leaves it
        // untouched.
        if (currentState.showDonationThankYouView && user == null) {
            setState { copy(showDonationThankYouView = false) }
        }
    }

    private fun observeDonationCheckedOut() {
        // Only OnDonationCheckedOut events are acted on. Their reference is stored for the
        // thank-you view, and other donation events are ignored.
        donationRepository.observeDonationEvents().collectCommon { event ->
            if (event is DonationEvent.OnDonationCheckedOut) {
                setState { copy(showDonationThankYouView = true, donationReferenceNumber = event.donationReference) }
            }
        }
    }

}
