/*
 * Draws one clickable number per value of the range, in a single top-aligned row spread with
 * SpaceBetween. The selector holds no state: the caller owns selectedNumber and must update it
 * from onNumberClicked.
 */
package com.ixbeno.core.presentation.components.numberSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PrimaryNumberSelector(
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
        // Items follow range order. With 1..5 and selectedNumber 3, only the third item is
        // selected; null or an out-of-range value selects none.
        numbers.forEach { number ->
            PrimaryNumberItem(
                number = number,
                selected = number == selectedNumber,
                onClick = {
                    onNumberClicked(number)
                }
            )
        }
    }
}
