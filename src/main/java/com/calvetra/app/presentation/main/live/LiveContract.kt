/*
 * Declares the live screen's state, the user events it handles and its side-effect type, each
 * built on the core base view interfaces.
 */
package com.calvetra.app.presentation.main.live

import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class LiveContract {

    /**
     * The defaults give a state that is not initialized, with no web view URL and no countdown
     * event.
     */
    data class State(
        val isInitialized: Boolean = false,
        val webViewUrl: String? = null,
        val nextLiveEvent: NextLiveEventModel.CountDownTimer? = null
    ) : ViewState

    /**
     * Each event is a data object with no payload, so handlers tell events apart by type alone.
     */
    sealed class Event : ViewEvent {
        data object Init : Event()
        data object RadioClicked : Event()
        data object AddToCalenderClicked : Event()
        data object YoutubeClicked : Event()
        data object AppleTvClicked : Event()
        data object RokuClicked : Event()
        data object SpotifyClicked : Event()
    }

    sealed class Effect : ViewSideEffect
}
