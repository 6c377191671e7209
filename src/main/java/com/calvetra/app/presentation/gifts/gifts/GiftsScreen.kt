/*
 * Shows the gifts screen: it obtains the view model, sends Init once, then hands the current state
 * and setEvent to GiftsContent.
 */
package com.calvetra.app.presentation.gifts.gifts

import com.ixbeno.core.presentation.base.rememberViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.calvetra.app.presentation.gifts.gifts.components.GiftsContent
import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

object GiftsScreen : BaseScreen<GiftsViewModel>() {
    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<GiftsViewModel>()

        // A constant key keeps recomposition from relaunching this, so Init fires only on entering
        // composition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(GiftsContract.Event.Init)
        }

        // The cast throws ClassCastException if the view model's state is another type.
        val state: GiftsContract.State = viewModel.viewState.value as GiftsContract.State

        GiftsContent(
            state = state,
            onEvent = viewModel::setEvent
        )
    }
}
