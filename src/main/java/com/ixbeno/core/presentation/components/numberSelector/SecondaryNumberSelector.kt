/*
 * Builds the same row layout as PrimaryNumberSelector but places SecondaryNumberItem cells. The
 * selection is controlled from outside: clicks only report a number through onNumberClicked.
 */
package com.ixbeno.core.presentation.components.numberSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SecondaryNumberSelector(
    modifier: Modifier = Modifier,
    numbers: IntRange,
    selectedNumber: Int?,
    onNumberClicked: (number: Int) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each click lambda captures its own number, so clicking the item for 4 in 1..5 calls
        // onNumberClicked(4).
        numbers.forEach { number ->
            SecondaryNumberItem(
                number = number,
                selected = number == selectedNumber,
                onClick = {
                    onNumberClicked(number)
                }
            )
        }
    }
}
