/*
 * Holds app-wide UI state on top of CoreGlobalState. The background type starts at NO_BG and the
 * loaded flag starts at false, and both are Compose MutableState, so composables that read them
 * recompose when a setter writes. The pending destination is a plain field that callers set, read
 * and clear.
 */
package com.calvetra.app.presentation.app.globalState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calvetra.app.presentation.app.globalState.models.AppBackgroundType
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.globalState.CoreGlobalState

class AppGlobalState :
    CoreGlobalState(),
    IAppGlobalState {

    override val appBgState: MutableState<AppBackgroundType> = mutableStateOf(AppBackgroundType.NO_BG)
    override val isAppLoaded: MutableState<Boolean> = mutableStateOf(false)
    /**
     * This is not Compose state, so changing it triggers no recomposition and callers must poll it
     * through getPendingDestination.
     */
    private var pendingDestination: BaseScreen<*>? = null

    override fun updateAppBackground(type: AppBackgroundType) {
        appBgState.value = type
    }

    override fun setAppLoaded(isLoaded: Boolean) {
        isAppLoaded.value = isLoaded
    }

    override fun setPendingDestination(destination: BaseScreen<*>) {
        pendingDestination = destination
    }

    override fun getPendingDestination(): BaseScreen<*>? = pendingDestination

    override fun clearPendingDestination() {
        pendingDestination = null
    }
}
