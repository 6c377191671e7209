/*
 * Shows the forgot-password screen: Content resolves the view model, sends it an Init event when
 * the screen enters composition, and renders ForgetPasswordContent with the current view state.
 * Every UI event from the content goes straight back to the view model's setEvent, so all form
 * logic stays in the view model.
 */
package com.calvetra.app.presentation.auth.forgetPassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.calvetra.app.presentation.auth.forgetPassword.components.ForgetPasswordContent
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

object ForgetPasswordScreen : BaseScreen<ForgetPasswordViewModel>() {
    private val tag = this::class.simpleName ?: ""
    override fun getScreenTag() = tag

    @Composable
    override fun Content() {
        val viewModel: ForgetPasswordViewModel = rememberForgetPasswordViewModel()
        val state = viewModel.viewState.value

        // The key is a constant, so Init is sent once per entry into composition. Re-entering the
        // screen sends it again, and the view model's isInitialized check ignores the repeat.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(ForgetPasswordContract.Event.Init)
        }

        ForgetPasswordContent(
            state = state,
            onEvent = viewModel::setEvent
        )
    }

    // Resolves the view model from the screen's model store, creating it through Koin on first use.
    @Composable
    private fun rememberForgetPasswordViewModel(): ForgetPasswordViewModel {
        return rememberViewModel()
    }
}
