/*
 * Shows the home tab by rendering HomeContent from a Koin-injected HomeViewModel, storing that
 * model so onDisplayed can send it Init.
 */
package com.calvetra.app.presentation.main.home

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import com.calvetra.app.presentation.main.home.components.HomeContent
import com.ixbeno.core.presentation.base.BaseTabScreen
import org.koin.core.component.inject

object HomeTab : BaseTabScreen<HomeViewModel>() {

    // Last view model shown, so onDisplayed can re-send Init to it
    private var viewModel : HomeViewModel?=null

    @Composable
    override fun Content() {
        // Voyager keeps one model per viewModelTag, so injection runs only on first composition.
        val model = rememberScreenModel(tag = viewModelTag) { inject<HomeViewModel>().value }
        viewModel = model
        val viewState = model.viewState.value

        HomeContent(viewState, model::setEvent)
    }


    override fun onDisplayed() {
        // No-op until Content has composed once.
        viewModel?.setEvent(HomeContract.Event.Init)
    }
}
