/*
 * Drives the item picker through setState copies of one State. Init fills both items and
 * displayedItems and picks the starting row. Each search event filters the full items list again,
 * a finished scroll selects the row at its index, and Done returns the selection through
 * navManager under the ItemPickerSheet class name.
 */
package com.ixbeno.core.presentation.itemPicker

import com.ixbeno.core.presentation.base.CoreViewModel
import com.ixbeno.core.presentation.itemPicker.ItemPickerContract.Event
import com.ixbeno.core.presentation.itemPicker.models.PickerItem

class ItemPickerViewModel : CoreViewModel<ItemPickerContract.State, ItemPickerContract.Event, ItemPickerContract.Effect>() {

    override fun setInitialState() = ItemPickerContract.State()

    override fun handleEvents(event: Event) = when (event) {
        is Event.Init -> init(event)
        is Event.SearchTermChanged -> search(event.term)
        Event.ClearSearchClicked -> search("")
        // Runs the filter again with the stored term.
        Event.SearchClicked -> search(currentState.searchTerm)
        is Event.ScrollFinished -> setState { copy(selectedItem = displayedItems.getOrNull(event.index)) }
        Event.DoneClicked -> navManager.goBackWithResult(ItemPickerSheet::class.simpleName, currentState.selectedItem)
    }

    private fun init(event: Event.Init) {
        // The wheel starts at the given item, or at the first one when it is not in the list.
        val selectedIndex = event.items.indexOf(event.selectedItem).coerceAtLeast(0)
        setState {
            copy(
                items = event.items,
                displayedItems = event.items,
                selectedItem = event.items.getOrNull(selectedIndex),
                initialItemIndex = selectedIndex,
                canSearch = event.canSearch,
                platform = event.platform,
            )
        }
    }

    /** Keeps the items whose title contains the term, ignoring case; the first becomes selected. */
    private fun search(term: String) {
        // The trimmed term is matched but the raw term is stored. A blank term matches every
        // title, which is how ClearSearchClicked brings back the full list.
        val matches: List<PickerItem> = currentState.items.filter { it.title.contains(term.trim(), ignoreCase = true) }
        setState { copy(searchTerm = term, displayedItems = matches, selectedItem = matches.firstOrNull(), initialItemIndex = 0) }
    }
}
