/*
 * Shows the login screen. It gets a LoginViewModel, sends it Init from a launched effect, renders
 * LoginContent from the view model's current state, and sends every UI event from the content back
 * to setEvent.
 */
package com.calvetra.app.presentation.auth.login

import com.ixbeno.core.presentation.base.rememberViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.calvetra.app.presentation.auth.login.components.LoginContent
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

object LoginScreen : BaseScreen<LoginViewModel>() {
    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<LoginViewModel>()

        // Keyed on SIDE_EFFECTS_KEY, so Init is sent again only if that key changes, not on every
        // recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(LoginContract.Event.Init)
        }

        val state = viewModel.viewState.value
        LoginContent(
            state = state,
            onEvent = viewModel::setEvent
        )
    }
}
