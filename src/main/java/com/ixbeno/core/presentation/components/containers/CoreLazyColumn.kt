package com.ixbeno.core.presentation.components.containers

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import com.ixbeno.core.utils.extensions.isKeyboardVisible
import com.ixbeno.core.utils.extensions.rememberPrevious

import org.koin.compose.koinInject

/**
 * A customizable `LazyColumn` that wraps the default `LazyColumn` composable, with additional behavior:
 * - Dismiss the keyboard when the user scrolls if the keyboard is visible and the scroll moves upwards.
 * - Pass additional parameters to the underlying `LazyColumn`.
 *
 * @param modifier Modifier to be applied to the column.
 * @param state State object that controls the scrolling position of the LazyColumn.
 * @param values Padding values to be applied around the content inside the LazyColumn.
 * @param reverseLayout Whether the layout should be reversed (e.g., bottom-to-top).
 * @param verticalArrangement Arrangement for the vertical spacing of items.
 * @param horizontalAlignment Horizontal alignment for items within the column.
 * @param flingBehavior Fling behavior for the scroll.
 * @param userScrollEnabled Whether user scroll interaction is enabled.
 * @param dismissKeyboardOnScroll Whether the keyboard should be dismissed when scrolling upwards.
 * @param content The content to be displayed inside the LazyColumn, defined using a `LazyListScope`.
 *
 * Example usage:
 * ```
 * CoreLazyColumn {
 *     item {
 *         Text("Item 1")
 *     }
 *     items(5) { index ->
 *         Text("Item $index")
 *     }
 * }
 * ```
 */
@Composable
fun CoreLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    dismissKeyboardOnScroll: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // These remembered values and the effect exist only while this flag is true. Turning it off
    // drops them, and turning it back on starts tracking afresh from the current index. The
    // LazyColumn below is composed either way.
    if (dismissKeyboardOnScroll) {
        // Track the first visible item's index
        val currentPosition = remember { derivedStateOf { state.firstVisibleItemIndex } }

        // Retrieve the previous item index to detect scroll direction
        val previousPosition = rememberPrevious(currentPosition.value) ?: -1

        // Obtain global state to dismiss the keyboard when necessary
        val globalState = koinInject<ICoreGlobalState>()

        // Check if the keyboard is visible
        val isKeyboardVisible = isKeyboardVisible()

        // Launch effect to dismiss the keyboard when scrolling up and the keyboard is visible
        LaunchedEffect(currentPosition.value, previousPosition, isKeyboardVisible.value) {
            // Only a drop in the first visible index counts, so scrolling inside a single tall
            // item never dismisses the keyboard. A fallback of -1 can never exceed an index of 0
            // or more, so nothing fires before a previous index exists. With reverseLayout the
            // same index drop is drawn in the opposite screen direction.
            if (previousPosition > currentPosition.value && isKeyboardVisible.value) {
                // The effect is keyed on both indices and on keyboard visibility, so this can run
                // again whenever any of them changes while the condition still holds.
                globalState.dismissKeyboard()
            }
        }
    }

    // Actual LazyColumn implementation
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}
