/*
 * Shows the set-password form for a given token as a Voyager screen. The view model comes from
 * Koin and is kept per screen. Init passes the token in, the content draws from viewState and
 * sends user actions back through setEvent, and ScreenAppeared sets the system bar styles.
 */
package com.calvetra.app.presentation.auth.setPassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect

import cafe.adriel.voyager.core.model.rememberScreenModel

import com.calvetra.app.presentation.auth.setPassword.components.SetPasswordContent
import com.ixbeno.core.presentation.base.BaseScreen

import org.koin.core.component.inject
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

class SetPasswordScreen(
    val token: String
) : BaseScreen<SetPasswordViewModel>() {
    @Composable
    override fun Content() {
        // Screen-scoped view model, resolved from Koin and kept per screen key and tag
        val viewModel = rememberScreenModel(tag = viewModelTag) {
            inject<SetPasswordViewModel>().value
        }

        // The key is constant, so this runs once each time the screen enters composition. The view
        // model ignores any Init after the first.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(SetPasswordContract.Event.Init(token))
        }

        SetPasswordContent(viewModel.viewState.value, viewModel::setEvent)

        DisposableEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(SetPasswordContract.Event.ScreenAppeared)
            onDispose {}
        }
    }
}
