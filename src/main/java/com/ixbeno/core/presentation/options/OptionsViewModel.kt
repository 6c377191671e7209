/*
 * Turns option-sheet events into state and navigation: Init stores the given options once, Close
 * goes back, and picking an option goes back carrying that option as the result.
 */
package com.ixbeno.core.presentation.options

import com.ixbeno.core.presentation.base.CoreViewModel
import com.ixbeno.core.presentation.options.OptionsContract.Event
import com.ixbeno.core.presentation.options.models.OptionUIModel

class OptionsViewModel : CoreViewModel<OptionsContract.State, OptionsContract.Event, OptionsContract.Effect>() {

    override fun setInitialState() = OptionsContract.State()

    override fun handleEvents(event: Event) = when (event) {
        is Event.Init -> init(event.options)
        Event.CloseClicked -> navManager.goBack()
        is Event.OptionItemClicked -> handleOptionItemClick(event.item)
    }

    private fun init(options: List<OptionUIModel>) {
        // Stops a repeated Init from replacing options already stored.
        if (currentState.isInitialized) return
        setState { copy(options = options) }
        setState { copy(isInitialized = true) }
    }

    private fun handleOptionItemClick(item: OptionUIModel) {
        // The result is keyed by the string "OptionsSheet", which the receiving screen must use to
        // read it.
        navManager.goBackWithResult(OptionsSheet::class.simpleName, item)
    }
}
