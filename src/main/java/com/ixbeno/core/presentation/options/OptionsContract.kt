/*
 * Groups the screen state, the user events and the side-effect type for an options list, built on
 * the shared ViewState, ViewEvent and ViewSideEffect bases.
 */
package com.ixbeno.core.presentation.options

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.options.models.OptionUIModel

class OptionsContract {
    /**
     * The defaults describe a screen that is not yet initialized and has no options.
     */
    data class State(
        val isInitialized: Boolean = false,
        val options: List<OptionUIModel> = emptyList()
    ) : ViewState

    /**
     * The private constructor means only the nested subclasses below can be events.
     */
    sealed class Event private constructor() : ViewEvent {
        data class Init(val options: List<OptionUIModel>) : Event()
        data class OptionItemClicked(val item: OptionUIModel) : Event()
        data object CloseClicked : Event()
    }

    sealed class Effect private constructor() : ViewSideEffect
}
