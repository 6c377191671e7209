/*
 * Turns incoming deep links into navigation. On construction it starts collecting links from the
 * deep link manager in GlobalScope. Each set-password link becomes a set-password screen carrying
 * its token. That screen is opened at once if the app is loaded, or stored as a pending
 * destination otherwise. Other link types are ignored, and events are not handled.
 */
package com.calvetra.app.presentation.app.app

import com.calvetra.app.deepLink.SetPasswordDeepLink
import com.calvetra.app.presentation.auth.setPassword.SetPasswordScreen
import com.calvetra.app.presentation.base.BaseViewModel
import com.ixbeno.core.navigation.NavigateBehaviour
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.utils.deepLink.DeepLink
import com.ixbeno.core.utils.deepLink.IDeepLinkManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

class AppViewModel(private val deepLinkManager:IDeepLinkManager) : BaseViewModel<AppContract.State, AppContract.Event, AppContract.Effect>() {
    init {
        observeDeepLinks()
    }

    override fun setInitialState(): AppContract.State = AppContract.State
    override fun handleEvents(event: AppContract.Event) {
    }

    private fun observeDeepLinks(): Job = executeSilent(block = {
        deepLinkManager.observeDeepLinks {
            handleDeepLink(it)
        }
    }, scope = GlobalScope)

    private fun handleDeepLink(deepLink: DeepLink) {
       when(deepLink){
           is SetPasswordDeepLink -> handleSetPasswordDeepLink(deepLink)
           else -> {}
       }
    }

    private fun handleSetPasswordDeepLink(deepLink: SetPasswordDeepLink) {
        // ReplaceIfCurrent applies only when navigating right away; a stored pending destination
        // keeps just the screen, not this behaviour.
        handlePendingDestination(SetPasswordScreen(deepLink.passwordToken), navBehavior = NavigateBehaviour.ReplaceIfCurrent)
    }

    // Navigates right away once the app is loaded, otherwise keeps the destination for later.
    private fun handlePendingDestination(destination: BaseScreen<*>, navBehavior: NavigateBehaviour = NavigateBehaviour.Normal) {
        if (globalState.isAppLoaded.value) {
            navManager.navigate(destination, navBehavior)
        } else {
            globalState.setPendingDestination(destination)
        }
    }


}
