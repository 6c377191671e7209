/*
 * Shows the splash by passing SplashViewModel's current state and its setEvent to SplashContent,
 * and sends the Init and ScreenAppeared events when the screen enters composition.
 */
package com.calvetra.app.presentation.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect


import com.calvetra.app.presentation.splash.components.SplashContent
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY



class SplashScreen : BaseScreen<SplashViewModel>() {

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<SplashViewModel>()
        // The key is the constant SIDE_EFFECTS_KEY, so Init is sent once each time the screen
        // enters composition, not on every recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(SplashContract.Event.Init)
        }
        val viewState = viewModel.viewState.value
        SplashContent(viewState, viewModel::setEvent)
        // Nothing is sent on disposal, so only the screen's entry is reported.
        DisposableEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(SplashContract.Event.ScreenAppeared)
            onDispose {}
        }
    }
}
