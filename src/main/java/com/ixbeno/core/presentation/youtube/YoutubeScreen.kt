/*
 * Sends the video id to the view model as Init, then renders YoutubeContent from the current state
 * and passes its events back through setEvent.
 */
package com.ixbeno.core.presentation.youtube

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.ixbeno.core.presentation.base.BaseScreen
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.youtube.components.YoutubeContent
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

class YoutubeScreen(private val videoId: String) : BaseScreen<YoutubeViewModel>() {


    @Composable
    override fun Content() {
        val viewModel: YoutubeViewModel = rememberViewModel()

        // Keyed by a constant, so Init goes out when the screen enters composition rather than on
        // every recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(YoutubeContract.Event.Init(videoId))
        }

        val state = viewModel.viewState.value

        YoutubeContent(
            state = state,
            onEvent = viewModel::setEvent
        )


    }
}
