/*
 * Declares the state and events that the YouTube screen and its view model exchange: events go in
 * through setEvent, and changes come back as State.
 */
package com.ixbeno.core.presentation.youtube

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class YoutubeContract {
    /**
     * isInitialized stays false until Init has stored videoId.
     */
    data class State(
        val isInitialized: Boolean = false,
        val videoId: String? = null,
        val isLandscape: Boolean = false
    ) : ViewState

    sealed class Event : ViewEvent {

        data class Init(val videoId: String) : Event()

        data object BackClicked : Event()
        data class OrientationChanged(val isLandscape: Boolean) : Event()

    }

    sealed class Effect : ViewSideEffect
}
