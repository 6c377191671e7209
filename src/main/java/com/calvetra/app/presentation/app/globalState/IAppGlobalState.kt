/*
 * Contract for app-level global state: observable background and loaded flags with their setters,
 * plus set, get and clear of one pending screen.
 */
package com.calvetra.app.presentation.app.globalState

import androidx.compose.runtime.State

import com.calvetra.app.presentation.app.globalState.models.AppBackgroundType
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.globalState.ICoreGlobalState

interface IAppGlobalState :
    ICoreGlobalState {
    /**
     * Exposed as read-only State, so callers change these values only through updateAppBackground
     * and setAppLoaded.
     */
    val appBgState: State<AppBackgroundType>
    val isAppLoaded: State<Boolean>

    fun updateAppBackground(type: AppBackgroundType)
    fun setAppLoaded(isLoaded: Boolean)
    fun setPendingDestination(destination: BaseScreen<*>)
    fun getPendingDestination(): BaseScreen<*>?
    fun clearPendingDestination()
}
