/*
 * Hosts the live tab: Content renders the view model's state with LiveContent and forwards UI
 * events to setEvent, and onDisplayed sends Init.
 */
package com.calvetra.app.presentation.main.live

import com.ixbeno.core.presentation.base.rememberViewModel
import androidx.compose.runtime.Composable
import com.calvetra.app.presentation.main.live.components.LiveContent
import com.ixbeno.core.presentation.base.BaseTabScreen
import com.ixbeno.core.presentation.base.rememberViewModel

object LiveTab : BaseTabScreen<LiveViewModel>() {
    // Kept from the last composition so onDisplayed can send Init to it
    private var viewModel: LiveViewModel? = null

    @Composable
    override fun Content() {
        val model = rememberViewModel<LiveViewModel>()
        viewModel = model
        LiveContent(model.viewState.value, model::setEvent)
    }
    
    /**
     * Does nothing until Content has run at least once, because viewModel is still null before
     * that.
     */
    override fun onDisplayed() {
        viewModel?.setEvent(LiveContract.Event.Init)
    }
}
