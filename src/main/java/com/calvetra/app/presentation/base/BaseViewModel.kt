/*
 * Gives app ViewModels injected state, repositories and analytics, plus shared navigation and
 * logout flows. navigateToMainScreen marks the app loaded and resets the stack to MainScreen,
 * while a GlobalScope job opens any pending destination 800 ms later and then clears it. Logout
 * wipes user data, reloads the app token, signs out, waits a second and resets navigation to
 * SplashScreen.
 */
package com.calvetra.app.presentation.base

import com.calvetra.app.MR
import com.calvetra.app.domain.repos.AppConfigurationRepository
import com.calvetra.app.domain.repos.AuthRepository
import com.calvetra.app.domain.repos.UserRepository
import com.calvetra.app.presentation.app.globalState.IAppGlobalState
import com.calvetra.app.presentation.main.container.MainScreen
import com.calvetra.app.presentation.splash.SplashScreen
import com.ixbeno.core.presentation.base.CoreViewModel
import com.ixbeno.core.presentation.base.ErrorType
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.strapikmm.analytics.AnalyticsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base ViewModel of the app.
 * Extends CoreViewModel and includes boilerplate dependency injection
 * shared across all app ViewModels.
 */
abstract class BaseViewModel<S : ViewState, E : ViewEvent, SF : ViewSideEffect> :
    CoreViewModel<S, E, SF>(), KoinComponent {

    /**
     * Koin resolves each dependency lazily on first access, so the bindings must exist before a
     * subclass uses them.
     */
    protected val globalState: IAppGlobalState by inject()
    protected val userRepository: UserRepository by inject()
    protected val authRepository: AuthRepository by inject()
    protected val appConfigurationRepository: AppConfigurationRepository by inject()
    val analyticsManager: AnalyticsManager by inject()

    override val defaultLoadingType: LoadingType = LoadingType.LottieBlocking(MR.assets.loading_indicator_anim_file_json)

    override val defaultErrorType: ErrorType = ErrorType.SnackBar

    protected fun navigateToMainScreen() {
        globalState.setAppLoaded(true)
        // Started before the stack is cleared, but its delay lets MainScreen land first so the
        // pending screen opens on top of it.
        navigateToPendingDestinationAfterDelay()
        navManager.clearAndNavigate(MainScreen)
    }

    /**
     * GlobalScope lets this job run independently of this ViewModel's lifecycle; with no pending
     * destination it returns at once without delaying.
     */
    private fun navigateToPendingDestinationAfterDelay(): Job = executeCatching(scope = GlobalScope) {
        val nextScreen = globalState.getPendingDestination() ?: return@executeCatching
        delay(PENDING_NAVIGATION_DELAY)
        navManager.navigate(nextScreen)
        // Cleared only after navigating, so a later call does not reopen it.
        globalState.clearPendingDestination()
    }

    suspend fun logoutCurrentUser() {
        userRepository.clearAllUserValues()
        appConfigurationRepository.loadAppToken(true, true)
        authRepository.signOut()
        // logout() navigates to SplashScreen only after this one-second pause.
        delay(1000)
    }

    override fun handleAuthError() {
        executeSilent {
            hideLoading()
            appConfigurationRepository.loadAppToken(true, false)
        }
    }

    override suspend fun logout() {
        logoutCurrentUser()
        navManager.clearAndNavigate(SplashScreen())
    }

    companion object {
        private const val PENDING_NAVIGATION_DELAY = 800L
    }
}
