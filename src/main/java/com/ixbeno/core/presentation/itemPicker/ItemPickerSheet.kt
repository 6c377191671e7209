/*
 * Shows a picker sheet. It passes its constructor arguments to an ItemPickerViewModel once as an
 * Init event, draws ItemPickerContent from that view model's state, and sends the content's events
 * back to the same view model.
 */
package com.ixbeno.core.presentation.itemPicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import com.ixbeno.core.presentation.base.BaseSheet
import com.ixbeno.core.presentation.base.rememberViewModel
import com.ixbeno.core.presentation.itemPicker.components.ItemPickerContent
import com.ixbeno.core.presentation.itemPicker.models.PickerItem
import com.ixbeno.core.utils.PlatformType
import com.ixbeno.core.presentation.base.SIDE_EFFECTS_KEY

class ItemPickerSheet(
    val items: List<PickerItem>,
    val selectedItem: PickerItem? = null,
    val canSearch: Boolean = false,
    val platform: PlatformType? = null
) :
    BaseSheet<ItemPickerViewModel>() {
    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<ItemPickerViewModel>()
        // With a constant key, Init is sent once each time Content enters composition, not again
        // on recomposition.
        LaunchedEffect(SIDE_EFFECTS_KEY) {
            viewModel.setEvent(ItemPickerContract.Event.Init(items, selectedItem, canSearch, platform))
        }
        // Reading the state through delegation makes this composable recompose whenever the view
        // model publishes a new state.
        val state by viewModel.viewState
        ItemPickerContent(state, viewModel::setEvent)

    }
}
