/*
 * Declares the state, events and side-effect types for the main screen, where MainScreen sends
 * Events to MainViewModel through setEvent and renders the State the view model exposes.
 */
package com.calvetra.app.presentation.main.container

import com.calvetra.app.presentation.main.container.models.MainTabInfo
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * MVI Contract for MainScreen.
 */
class MainContract {

    companion object {
        internal const val HOME_TAB_INDEX = 0

        internal const val TABS_COUNT = 4
    }

    /**
     * The defaults describe the screen before setup: not initialized, no tabs, and selectedTab set
     * to null.
     */
    data class State(
        val isInitialized: Boolean = false,
        val tabInfos: ImmutableList<MainTabInfo> = persistentListOf(),
        val selectedTab: Int? = null
    ) : ViewState

    /**
     * MainScreen sends Init and ScreenAppeared, and TabClicked carries the index of a tab.
     */
    sealed class Event : ViewEvent {

        internal data class TabClicked(
            val index: Int,
        ) : Event()

        internal data object ScreenAppeared : Event()

        internal data object Init : Event()
    }

    sealed class Effect : ViewSideEffect
}
