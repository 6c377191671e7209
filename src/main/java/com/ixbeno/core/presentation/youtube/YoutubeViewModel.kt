/*
 * Turns YouTube screen events into state: Init stores the video id once, BackClicked calls
 * navManager.goBack, and OrientationChanged records the landscape flag.
 */
package com.ixbeno.core.presentation.youtube

import com.ixbeno.core.presentation.base.CoreViewModel

class YoutubeViewModel :
    CoreViewModel<YoutubeContract.State, YoutubeContract.Event, YoutubeContract.Effect>() {
    override fun setInitialState() = YoutubeContract.State()


    override fun handleEvents(event: YoutubeContract.Event) {
        when (event) {
            is YoutubeContract.Event.Init -> init(event.videoId)
            YoutubeContract.Event.BackClicked -> handleBackClick()
            is YoutubeContract.Event.OrientationChanged -> handleOrientationChanged(event.isLandscape)
        }
    }

    fun init(videoId: String) {
        // Repeated Init events, for instance after the screen re-enters composition, are ignored
        // so the first video id is kept.
        if (currentState.isInitialized) return

        setState {
            copy(videoId = videoId)
        }

        // Set after videoId, so an initialized state already holds the id.
        setState {
            copy(isInitialized = true)
        }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handleOrientationChanged(isLandscape: Boolean) {
        setState { copy(isLandscape = isLandscape) }
    }
}
