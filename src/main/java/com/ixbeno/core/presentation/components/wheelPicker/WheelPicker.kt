/*
 * Builds a snapping wheel from a LazyColumn padded with spacer rows, so that the first visible
 * list index names the item in the middle row. A derived state tracks that index for marking the
 * selected row, and an effect reports it each time scrolling stops; a non-null answer scrolls the
 * list again. The band behind the middle row is a separate Surface centered in the same Box.
 */
package com.ixbeno.core.presentation.components.wheelPicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** How the band behind the selected row is drawn; nothing is drawn unless enabled. */
data class SelectorProperties(
    val enabled: Boolean,
    val shape: Shape,
    val color: Color,
    val border: BorderStroke?,
)

/**
 * Default band values: rounded corners, a color drawn at 8% alpha, and no border.
 */
object WheelPickerDefaults {
    fun selectorProperties(
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(16.dp),
        color: Color = Color(0xFF747480).copy(alpha = .08F),
        border: BorderStroke? = null,
    ) = SelectorProperties(enabled, shape, color, border)
}

/**
 * A vertical wheel of count rows, visibleItemCount of them shown, that snaps a row into the middle.
 * When a scroll settles, onScrollFinished gets the middle index; a non-null answer scrolls there.
 * content gets each index and whether it is the selected (middle) one.
 */
@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    count: Int,
    visibleItemCount: Int = 3,
    size: DpSize = DpSize(128.dp, 128.dp),
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
    content: @Composable LazyItemScope.(index: Int, enabled: Boolean) -> Unit,
) {
    // A new start index (such as items that arrived after the first frame) starts a new wheel.
    val lazyListState = remember(startIndex) { LazyListState(startIndex) }
    // Rows are a whole number of pixels tall, so the wheel scrolls exactly one row per item and
    // the last item can reach the middle.
    val rowSize = DpSize(size.width, with(LocalDensity.current) { (size.height / visibleItemCount).roundToPx().toDp() })
    // Rows above and below the ends, so that the first and last items can reach the middle.
    val edgeRows = visibleItemCount / 2
    // With edgeRows spacers before the items, first visible list index f puts item f in the
    // middle: for three rows, f = 0 shows the spacer, item 0, item 1. Clamping keeps it within 0
    // until count and gives 0 when count is 0.
    val snappedIndex = remember(lazyListState, count) {
        derivedStateOf { lazyListState.firstVisibleItemIndex.coerceAtMost(count - 1).coerceAtLeast(0) }
    }
    // Lets the effect call the latest onScrollFinished without restarting when the caller passes a
    // new lambda.
    val onFinished = rememberUpdatedState(onScrollFinished)
    // Runs on first composition and each time scrolling starts or stops or count changes, so the
    // start index is reported before any scroll; with no items nothing is reported.
    LaunchedEffect(lazyListState, lazyListState.isScrollInProgress, count) {
        if (!lazyListState.isScrollInProgress && count > 0) {
            // scrollToItem takes a list index, and the spacers make list index i put item i in the
            // middle.
            onFinished.value(snappedIndex.value)?.let { lazyListState.scrollToItem(it) }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled) {
            Surface(
                modifier = Modifier.size(rowSize),
                shape = selectorProperties.shape,
                color = selectorProperties.color,
                border = selectorProperties.border,
            ) {}
        }
        // Height is rowSize times visibleItemCount, not size.height: at density 1, 128dp over 3
        // rows rounds each row to 43dp and the column to 129dp, so whole rows fit. Start snapping
        // lines a row up with the top edge.
        LazyColumn(
            modifier = Modifier.size(size.width, rowSize.height * visibleItemCount),
            state = lazyListState,
            flingBehavior = rememberSnapFlingBehavior(lazyListState, SnapPosition.Start),
        ) {
            items(edgeRows) { Spacer(Modifier.size(rowSize)) }
            items(count) { index ->
                Box(modifier = Modifier.size(rowSize), contentAlignment = Alignment.Center) {
                    // The second argument is true only for the middle item.
                    content(index, index == snappedIndex.value)
                }
            }
            items(edgeRows) { Spacer(Modifier.size(rowSize)) }
        }
    }
}
