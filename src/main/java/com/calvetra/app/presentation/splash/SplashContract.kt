/*
 * Holds the splash screen's view state, the events that SplashScreen sends to SplashViewModel, and
 * the constants for delay and retry count.
 */
package com.calvetra.app.presentation.splash

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class SplashContract {
    companion object {
        const val SPLASH_DELAY = 2000L
        const val MAX_RETRY_COUNT = 5
    }

    /**
     * The defaults describe a splash that is not yet initialized and has counted no retries.
     */
    data class State(
        val isInitialized: Boolean = false,
        val retryCount: Int = 0
    ) : ViewState

    sealed class Event : ViewEvent {
        data object Init : Event()
        data object ScreenAppeared : Event()
    }

    sealed class Effect : ViewSideEffect
}
