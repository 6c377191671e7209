/*
 * Shows the options screen as a bottom sheet with a close icon and a full-width list built from
 * state.options. The sheet does not handle any action itself: a tap on close or on a row is sent
 * to the caller as an OptionsContract event.
 */
package com.ixbeno.core.presentation.options.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixbeno.core.presentation.components.bottomSheets.BottomSheetContainer
import com.ixbeno.core.presentation.components.options.OptionsList
import com.ixbeno.core.presentation.options.OptionsContract

@Composable
fun OptionsContent(
    state: OptionsContract.State,
    onEvent: (OptionsContract.Event) -> Unit,
) {
    BottomSheetContainer(
        startIcon = Icons.Default.Close,
        onStartClick = { onEvent(OptionsContract.Event.CloseClicked) }
    ) {
        // Each tapped option is wrapped in OptionItemClicked, so the caller decides what choosing
        // it does.
        OptionsList(modifier = Modifier.fillMaxWidth(),
            options = state.options,
            onItemClick = { option ->
                onEvent(OptionsContract.Event.OptionItemClicked(option))
            })
    }
}
