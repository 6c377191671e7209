/*
 * Defines a screen contract: an immutable State snapshot the view renders, the Event types the
 * view reports, and a sealed Effect type for one-off side effects.
 */
package com.calvetra.app.presentation.main.messages

import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.components.videoPlayer.VideoPlayerController
import kotlinx.collections.immutable.ImmutableList

class MessagesContract {
    /**
     * All fields have defaults, so State() is the initial snapshot, with messages null and both
     * showCurrentMessageDetails and showCurrentMessagePreview true.
     */
    data class State(
        val isInitialized: Boolean = false,
        val isRefreshing: Boolean = false,
        val messages: ImmutableList<MessageUIModel>? = null,
        val pendingMessageIdToBePlayed: String? = null,
        val videoController: VideoPlayerController? = null,
        val currentMessage: MessageUIModel? = null,
        val playVideoWhenControllerCreated: Boolean = false,
        val isCurrentMessageExpanded: Boolean = false,
        val showCurrentMessageDetails: Boolean = true,
        val showCurrentMessagePreview: Boolean = true
    ) : ViewState

    /**
     * Effect declares no subclasses inside this class.
     */
    sealed class Effect : ViewSideEffect

    sealed class Event : ViewEvent {
        /**
         * The message is identified by an Int position rather than by an id.
         */
        data class MessageClicked(val index: Int) : Event()
        /**
         * Carries the player controller back from the view once the current message's video
         * exists.
         */
        data class CurrentMessageVideoCreated(val controller: VideoPlayerController) : Event()
        data object Init : Event()
        data object MessagesScrolledUp : Event()
        data object MessagesScrolledDown : Event()
        data object PulledToRefresh : Event()
        data object CurrentMessagePreviewClicked : Event()
        data object CurrentMessageDetailsClicked : Event()
    }
}
