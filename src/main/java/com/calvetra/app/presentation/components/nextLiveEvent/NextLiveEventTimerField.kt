/*
 * Displays one numeric value above its label in a fixed-width, centred column, with the number in
 * large thin type and the label in small medium type. The value is turned to text by
 * to2DigitsFormat and cached, and both colours can be overridden by the caller.
 */
package com.calvetra.app.presentation.components.nextLiveEvent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.strapikmm.util.to2DigitsFormat

@Composable
fun NextLiveEventTimerField(
    modifier: Modifier = Modifier,
    label: String,
    value: Int,
    labelColor: Color = AppTheme.colors.black,
    valueColor: Color = AppTheme.colors.white,
) {
    // Keyed on value, so the formatting runs again only when the number changes, not on
    // recompositions caused by label or colour changes.
    val digitsValue = remember(value) {
        value.to2DigitsFormat()
    }

    // The fixed theme width keeps the column the same size whatever text the value produces, so
    // surrounding layout does not shift.
    Column(
        modifier = modifier.width(AppTheme.spacings.spacing44),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = digitsValue,
            color = valueColor,
            style = AppTheme.typography.museoSansThin32,
        )
        // Uppercased at render time, so callers may pass the label in any case.
        Text(
            text = label.uppercase(),
            color = labelColor,
            style = AppTheme.typography.museoSansMedium10,
        )
    }
}
