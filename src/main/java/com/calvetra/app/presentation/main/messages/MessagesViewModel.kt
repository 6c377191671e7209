/*
 * Drives the messages screen by turning screen events into copies of MessagesContract.State,
 * loading messages from the repository and choosing which message is current and when its video
 * plays. A request to play can arrive before the video controller exists or before the messages
 * load. In those cases it is parked in state (playVideoWhenControllerCreated or
 * pendingMessageIdToBePlayed) and carried out when the controller is created or the first load
 * finishes. Broadcast SetPlayingMessageEvent values go through the same select-and-play steps as a
 * tap on a message.
 */
package com.calvetra.app.presentation.main.messages

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.repos.MessagesRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.main.messages.models.SetPlayingMessageEvent
import com.calvetra.app.presentation.main.messages.models.toMessageUIList
import com.ixbeno.core.presentation.components.videoPlayer.VideoPlayerController
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.utils.eventBroadcaster.EventBroadcaster
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers

class MessagesViewModel(
    private val messagesRepository: MessagesRepository,
    private val eventBroadcaster: EventBroadcaster
) : BaseViewModel<MessagesContract.State, MessagesContract.Event, MessagesContract.Effect>() {

    init {
        observeMessagesEvents()
    }

    /**
     * Subscribes on the main dispatcher, so each broadcast message id updates state from the main
     * thread.
     */
    private fun observeMessagesEvents() = executeSilent(block = {
        eventBroadcaster.subscribeToEvent(SetPlayingMessageEvent.name) { event: SetPlayingMessageEvent ->
            handleSetPlayingMessageEvent(messageId = event.messageId)
        }
    }, context = Dispatchers.Main)

    override fun setInitialState() = MessagesContract.State()

    override fun handleEvents(event: MessagesContract.Event) = when (event) {
        MessagesContract.Event.Init -> init()
        MessagesContract.Event.PulledToRefresh -> handlePullToRefresh()
        is MessagesContract.Event.CurrentMessageVideoCreated -> handleCurrentMessageVideoCreate(controller = event.controller)
        MessagesContract.Event.CurrentMessagePreviewClicked -> handleCurrentMessagePreviewClick()
        MessagesContract.Event.CurrentMessageDetailsClicked -> handleCurrentMessageDetailsClick()
        is MessagesContract.Event.MessageClicked -> handleMessageClick(index = event.index)
        MessagesContract.Event.MessagesScrolledUp -> handleMessagesScrollUp()
        MessagesContract.Event.MessagesScrolledDown -> handleMessagesScrollDown()
    }

    private fun init() {
        // Stops a repeated Init from reloading and resetting the current message.
        if (currentState.isInitialized) return

        loadMessages()

        setState { copy(isInitialized = true) }
    }

    /**
     * The current message is chosen from the pending id, falling back to the first message. With
     * ids a and b, pending b gives b, pending z gives a, and an empty list gives null. Video only
     * starts when some id was pending.
     */
    private fun loadMessages() = executeCatching(block = {
        val messages = messagesRepository.getMessages()?.toMessageUIList() ?: emptyList()
        val initialMessage = currentState.pendingMessageIdToBePlayed?.let { messageId ->
            messages.find { it.id == messageId } ?: messages.firstOrNull()
        } ?: messages.firstOrNull()
        val shouldPlayVideo = currentState.pendingMessageIdToBePlayed != null
        setState {
            copy(
                messages = messages.toImmutableList(),
                currentMessage = initialMessage,
            )
        }
        if (shouldPlayVideo) playCurrentMessage()
    })

    /**
     * A refresh replaces the list but keeps the current message and ignores any pending id.
     * Clearing isRefreshing in onFinally ends the indicator even when the repository call fails.
     */
    private fun handlePullToRefresh() = executeCatching(
        block = {
            setState { copy(isRefreshing = true) }

            val messages = messagesRepository.getMessages().toMessageUIList()

            setState {
                copy(
                    messages = messages.toImmutableList(),
                )
            }
        },
        loadingType = LoadingType.NoLoading,
        onFinally = { setState { copy(isRefreshing = false) } }
    )

    /**
     * The controller is stored first so later play requests can use it directly. A parked play
     * request is carried out here and then cleared, so it runs only once.
     */
    private fun handleCurrentMessageVideoCreate(controller: VideoPlayerController) {
        setState { copy(videoController = controller) }

        if (currentState.playVideoWhenControllerCreated) {
            controller.play()

            setState {
                copy(
                    playVideoWhenControllerCreated = false,
                    showCurrentMessagePreview = false,
                )
            }
        }
    }

    private fun handleCurrentMessagePreviewClick() {
        playCurrentMessage()
    }

    private fun handleCurrentMessageDetailsClick() {
        analyticsManager.trackEvent(AnalyticsEvent.Messages.selectedDetailsTapped())
        // Each tap flips the expanded flag, so two taps restore the original state.
        setState { copy(isCurrentMessageExpanded = !currentState.isCurrentMessageExpanded) }
    }

    private fun handleMessageClick(index: Int) {
        // An index past the list, or a list that has not loaded yet, ignores the click without
        // tracking it.
        val message = currentState.messages?.getOrNull(index) ?: return
        analyticsManager.trackEvent(AnalyticsEvent.Messages.recentMessagesTapped(message))
        setCurrentMessage(message)
        playCurrentMessage()
    }

    private fun setCurrentMessage(message: MessageUIModel) {
        // Switching messages collapses the details and shows them again.
        setState { copy(
            currentMessage = message,
            isCurrentMessageExpanded = false,
            showCurrentMessageDetails = true,
        ) }
    }

    /**
     * When no controller is stored, the play is deferred until handleCurrentMessageVideoCreate
     * runs. The preview is hidden at once in both cases.
     */
    private fun playCurrentMessage() {
        currentState.videoController?.play() ?: run {
            setState { copy(playVideoWhenControllerCreated = true) }
        }
        setState { copy(showCurrentMessagePreview = false) }
    }

    private fun handleMessagesScrollUp() {
        // Scrolling up shows the current message's details, and scrolling down hides them.
        setState { copy(showCurrentMessageDetails = true) }
    }

    private fun handleMessagesScrollDown() {
        setState { copy(showCurrentMessageDetails = false) }
    }

    // Before the messages are loaded, the id is kept and played once loading finishes
    private fun handleSetPlayingMessageEvent(messageId: String) {
        // An unknown id falls back to the first message, and an empty loaded list drops the event.
        currentState.messages?.let { messages ->
            val message = messages.find { it.id == messageId } ?: messages.firstOrNull() ?: return
            setCurrentMessage(message)
            playCurrentMessage()
        } ?: setState { copy(pendingMessageIdToBePlayed = messageId) }
    }
}
