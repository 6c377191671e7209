/*
 * Holds the item picker's screen state and the events its view sends. The view model answers Init
 * once with the list and the starting item, and narrows the list on search events. It tracks the
 * centered row from ScrollFinished and returns the selection on DoneClicked. Effect has no
 * subclasses, so the screen emits no side effects.
 */
package com.ixbeno.core.presentation.itemPicker

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.itemPicker.models.PickerItem
import com.ixbeno.core.utils.PlatformType

class ItemPickerContract {
    /**
     * displayedItems are the items matching searchTerm; selectedItem is the one in the wheel's
     * middle, which Done hands back.
     */
    data class State(
        val items: List<PickerItem> = emptyList(),
        val displayedItems: List<PickerItem> = emptyList(),
        val selectedItem: PickerItem? = null,
        val initialItemIndex: Int = 0,
        val canSearch: Boolean = false,
        val searchTerm: String = "",
        val platform: PlatformType? = null,
    ) : ViewState

    /**
     * The private constructor limits subclasses to those declared here, so the view model's when
     * covers every event without an else.
     */
    sealed class Event private constructor() : ViewEvent {
        data class Init(
            val items: List<PickerItem>,
            val selectedItem: PickerItem?,
            val canSearch: Boolean,
            val platform: PlatformType?,
        ) : Event()
        data class SearchTermChanged(val term: String) : Event()
        data object ClearSearchClicked : Event()
        data object SearchClicked : Event()
        /**
         * The index points into displayedItems, not items; an index past the end leaves no
         * selection.
         */
        data class ScrollFinished(val index: Int) : Event()
        data object DoneClicked : Event()
    }

    sealed class Effect private constructor() : ViewSideEffect
}
