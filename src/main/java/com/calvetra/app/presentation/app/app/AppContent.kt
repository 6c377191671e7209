/*
 * Builds the root UI. It takes the global state, navigation manager and permission manager from
 * Koin, binds the permission manager to the composition, and inside the app theme picks content by
 * the background type.
 */
package com.calvetra.app.presentation.app.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.calvetra.app.presentation.app.globalState.IAppGlobalState
import com.calvetra.app.presentation.app.globalState.models.AppBackgroundType
import com.calvetra.app.presentation.splash.SplashScreen
import com.calvetra.app.presentation.theme.AppThemeContent
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.permissions.BindEffect
import com.ixbeno.core.permissions.IPermissionManager
import com.ixbeno.core.presentation.app.CoreAppContent
import org.koin.compose.koinInject

@Composable
fun AppContent() {
    val globalState = koinInject<IAppGlobalState>()
    val navManager = koinInject<NavManager>()
    // Reading through the delegate makes this composable recompose whenever the background state
    // changes.
    val backgroundType by globalState.appBgState
    val permissionManager: IPermissionManager = koinInject()
    BindEffect(permissionManager)
    AppThemeContent {
        when (backgroundType) {
            // The only background type shown renders the core app content, starting at the splash
            // screen.
            AppBackgroundType.NO_BG -> CoreAppContent(
                globalState = globalState,
                navManager = navManager,
                startScreen = SplashScreen()
            )
        }
    }
}
