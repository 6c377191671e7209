/*
 * Shows an item picker in a bottom sheet with a Done action: an optional search field above a
 * wheel of item titles, styled for the current platform. Every user action becomes an
 * ItemPickerContract event passed to onEvent. The composable keeps no selection of its own; its
 * only local state is the measured size of the sheet, which sets the wheel's width. Colors and
 * selector shape come from the Android theme entries when the platform is ANDROID, and from the
 * iOS entries for any other value.
 */
package com.ixbeno.core.presentation.itemPicker.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import com.ixbeno.core.presentation.components.bottomSheets.BottomSheetDoneContainer
import com.ixbeno.core.presentation.components.inputFields.PrimaryTextInputField
import com.ixbeno.core.presentation.components.wheelPicker.WheelPickerDefaults
import com.ixbeno.core.presentation.components.wheelPicker.WheelTextPicker
import com.ixbeno.core.presentation.itemPicker.ItemPickerContract
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.PlatformType
import com.ixbeno.core.utils.extensions.getPlatformType
import com.ixbeno.core.utils.extensions.toDp
import com.ixbeno.coreApp.MR
import dev.icerock.moko.resources.compose.stringResource

@Composable
internal fun ItemPickerContent(
    state: ItemPickerContract.State,
    onEvent: (ItemPickerContract.Event) -> Unit
) {
    // A non-null state.platform takes precedence over the detected platform. The result picks the
    // theme and shape and is also passed to the container.
    val platformType = state.platform ?: getPlatformType()
    val defaultTheme = if (platformType == PlatformType.ANDROID) {
        CoreTheme.colors.itemPicker
    } else {
        CoreTheme.colors.iosItemPicker
    }
    val wheelSelectorShape = if (platformType == PlatformType.ANDROID) {
        CoreTheme.shapes.wheelPickerItem
    } else {
        CoreTheme.shapes.iosWheelPickerItem
    }

    // Holds the container's last measured size in pixels. It starts at zero, so the wheel gets
    // zero width until onSizeChanged reports a size and triggers recomposition.
    var wheelWidth by remember {
        mutableStateOf(IntSize.Zero)
    }


    // Keying on onEvent keeps the lambda the same object across recompositions while the callback
    // is unchanged, so children receiving it are not invalidated.
    val onDone = remember(onEvent) {
        { onEvent(ItemPickerContract.Event.DoneClicked) }
    }

    // Titles are remapped only when the displayedItems reference changes. The wheel shows exactly
    // this list in this order.
    val itemNames = remember(state.displayedItems) {
        state.displayedItems.map { it.title }
    }

    BottomSheetDoneContainer(
        modifier = Modifier.onSizeChanged { wheelWidth = it },
        platform = platformType,
        onDone = onDone,
    ) {
        // When canSearch is false the field is left out entirely and the wheel still renders.
        if (state.canSearch) {
            // Each text change sends SearchTermChanged. The keyboard's Search key sends
            // SearchClicked on its own, and the close icon sends ClearSearchClicked.
            PrimaryTextInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoreTheme.spacings.itemPicker.searchFieldPadding),
                text = state.searchTerm,
                onValueChange = remember(onEvent) {
                    {
                        onEvent(ItemPickerContract.Event.SearchTermChanged(it))
                    }
                },
                onTrailingIconClick = remember(onEvent) {
                    { onEvent(ItemPickerContract.Event.ClearSearchClicked) }
                },
                keyboardActions = KeyboardActions(
                    onSearch = {
                        onEvent(ItemPickerContract.Event.SearchClicked)
                    }
                ),
                imeAction = ImeAction.Search,
                trailingIcon = Icons.Default.Close,
                leadingIcon = Icons.Default.Search,
                placeholder = stringResource(MR.strings.search_here)
            )
        }
        // Width comes from the measured container converted with toDp, and height comes from the
        // theme, so both modifier and pickerSize use the same height. Clicking an item sends
        // DoneClicked, the same event as the container's Done button.
        WheelTextPicker(
            modifier = Modifier
                .fillMaxWidth()
                .height(CoreTheme.spacings.itemPicker.wheelHeight),
            initialIndex = state.initialItemIndex,
            pickerSize = DpSize(
                width = wheelWidth.width.toDp(),
                CoreTheme.spacings.itemPicker.wheelHeight
            ),
            texts = itemNames,
            visibleItemCount = 5,
            textStyle = CoreTheme.typography.itemPicker.textStyle,
            textColor = defaultTheme.textColor,
            selectorProperties = WheelPickerDefaults.selectorProperties(
                shape = wheelSelectorShape,
                color = defaultTheme.selectorColor,
                border = BorderStroke(
                    width = CoreTheme.spacings.itemPicker.selectorBorderWidth,
                    color = defaultTheme.selectorBorderColor
                ),
            ),
            onValueChange = remember(onEvent) {
                {
                    onEvent(ItemPickerContract.Event.ScrollFinished(it))
                    // The picker's value callback must return a value, so this one returns null
                    // after forwarding the event.
                    null
                }
            },
            onItemClicked = remember(onEvent) {
                { onEvent(ItemPickerContract.Event.DoneClicked) }
            }
        )
    }
}
