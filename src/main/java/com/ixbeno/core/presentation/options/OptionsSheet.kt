/*
 * Composable sheet that sends its option list to the view model as an Init event, then draws the
 * view model's current state and routes user events back to it.
 */
package com.ixbeno.core.presentation.options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ixbeno.core.presentation.base.BaseSheet
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.options.components.OptionsContent
import com.ixbeno.core.presentation.options.models.OptionUIModel
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

class OptionsSheet(
    val options: List<OptionUIModel>
) : BaseSheet<OptionsViewModel>() {
    @Composable
    override fun Content() {
        val viewModel: OptionsViewModel = rememberViewModel()
        // The constant key runs this launch once while the sheet stays composed.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(OptionsContract.Event.Init(options))
        }
        val state = viewModel.viewState.value
        OptionsContent(state, viewModel::setEvent)
    }
}
