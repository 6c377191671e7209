/*
 * Hosts the Compose UI and forwards the data URI of the launch intent, and of any later intent, to
 * the deep link manager. In onCreate it installs the splash screen, draws edge to edge, sets the
 * view model's initial state, sets the content and only then handles the launch intent.
 */
package com.calvetra.app.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.calvetra.app.presentation.app.app.AppViewModel
import com.calvetra.app.presentation.app.globalState.IAppGlobalState
import com.ixbeno.core.utils.deepLink.IDeepLinkManager
import org.koin.android.ext.android.inject

class MainActivity : FragmentActivity() {
    private val appViewModel: AppViewModel by inject()
    private val deepLinkManager: IDeepLinkManager by inject()
    private val globalState: IAppGlobalState by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        appViewModel.setInitialState()
        setContent { MainView() }
        handleIntent(intent)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }


    private fun handleIntent(intent: Intent?) {
        intent?.dataString?.let {
            deepLinkManager.emitDeepLink(it)
        }
    }

    override fun onDestroy() {
        // Resets the shared loaded flag to false, so it stays false until something sets it again.
        globalState.setAppLoaded(false)
        super.onDestroy()

    }
}
