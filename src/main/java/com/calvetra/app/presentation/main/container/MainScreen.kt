/*
 * Hosts the main screen: it gets the MainViewModel, sends Init and ScreenAppeared on entry, and
 * renders MainContent from the current state with setEvent as its event callback.
 */
package com.calvetra.app.presentation.main.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import com.calvetra.app.presentation.main.container.components.MainContent
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

object MainScreen : BaseScreen<MainViewModel>() {
    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<MainViewModel>()

        // The key is a constant, so Init is sent once per entry into composition and not on each
        // recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) { viewModel.setEvent(MainContract.Event.Init) }

        MainContent(viewModel.viewState.value, viewModel::setEvent)

        DisposableEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(MainContract.Event.ScreenAppeared)
            onDispose {}
        }
    }
}
