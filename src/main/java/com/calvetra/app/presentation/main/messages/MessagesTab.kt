/*
 * Renders the messages tab from its view model's state and forwards UI events back to it; the
 * model is cached during composition so that onDisplayed can send Init.
 */
package com.calvetra.app.presentation.main.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue


import com.calvetra.app.presentation.main.messages.components.MessagesContent
import com.ixbeno.core.presentation.base.BaseTabScreen
import com.ixbeno.core.presentation.base.rememberViewModel



object MessagesTab : BaseTabScreen<MessagesViewModel>() {

    private var viewModel: MessagesViewModel? = null

    @Composable
    override fun Content() {
        val vm = rememberViewModel<MessagesViewModel>()
        viewModel = vm
        val viewState by vm.viewState
        MessagesContent(
            state = viewState,
            onEvent = vm::setEvent
        )
    }

    override fun onDisplayed() {
        // Before the first composition the cached model is null, so no Init is sent.
        viewModel?.setEvent(MessagesContract.Event.Init)
    }
}
