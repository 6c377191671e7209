/*
 * Declares the messages the gifts screen and its view model trade: the screen sends Event values
 * for user actions and start-up, renders the State snapshot, and Effect carries one-off side
 * effects.
 */
package com.calvetra.app.presentation.gifts.gifts

import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class GiftsContract {

    sealed class Event : ViewEvent {
        data object Init : Event()
        data object AddNewGiftClicked: Event()
        data object PulledToRefresh: Event()
        data class GiftClicked(val index: Int): Event()
        data class GiftEditClicked(val index: Int): Event()
        data object BackClicked : Event()
    }

    /**
     * Defaults describe the screen before loading: not initialized, not refreshing, and an empty
     * gift list.
     */
    data class State(
        val isInitialized: Boolean = false,
        val isRefreshing: Boolean = false,
        val gifts: ImmutableList<GiftUIModel> = persistentListOf()
    ) : ViewState

    /**
     * No subclasses exist here, so this screen emits no side effects yet.
     */
    sealed class Effect : ViewSideEffect
}
