/*
 * Shows the registration screen by sending its view model an Init event on entering composition,
 * then drawing RegisterContent from the current view state and passing user events back to
 * setEvent.
 */
package com.calvetra.app.presentation.auth.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.calvetra.app.presentation.auth.register.components.RegisterContent
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

object RegisterScreen : BaseScreen<RegisterViewModel>() {
    @Composable
    override fun Content() {
        val vm = rememberViewModel<RegisterViewModel>()
        // Because the effect is keyed on SIDE_EFFECTS_KEY, recomposition does not resend Init; it
        // runs again only if that key changes.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            vm.setEvent(RegisterContract.Event.Init)
        }
        val state = vm.viewState.value

        RegisterContent(
            state = state,
            onEvent = vm::setEvent,
        )
    }
}
