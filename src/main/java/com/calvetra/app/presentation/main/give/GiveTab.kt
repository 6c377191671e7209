/*
 * Shows the Give tab by rendering GiveContent from its view model's state and passing taps back as
 * events, while tab bar callbacks reuse the stored view model.
 */
package com.calvetra.app.presentation.main.give

import androidx.compose.runtime.Composable


import com.calvetra.app.presentation.main.give.components.GiveContent
import com.ixbeno.core.presentation.base.BaseTabScreen
import com.ixbeno.core.presentation.base.rememberViewModel



object GiveTab : BaseTabScreen<GiveViewModel>() {

    /**
     * Stays null until Content first runs, so tab callbacks made before then are dropped by the
     * safe calls.
     */
    private var viewModel: GiveViewModel? = null

    @Composable
    override fun Content() {
        val screenModel = rememberViewModel<GiveViewModel>()
        viewModel = screenModel
        val viewState = screenModel.viewState.value
        GiveContent(viewState, screenModel::setEvent)
    }

    override fun onNavBarTabClicked() {
        viewModel?.setEvent(GiveContract.Event.NavBarTabClicked)
    }

    override fun onDisplayed() {
        viewModel?.setEvent(GiveContract.Event.Init)
    }

}
