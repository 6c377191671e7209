/*
 * Draws one tappable number centered in a fixed-size rounded box, with text and background colors
 * that fade between a selected pair and an unselected pair when the selected flag changes. The
 * caller supplies the colors and the click handler. Size, corner shape and text style default to
 * CoreTheme values that are read during composition.
 */
package com.ixbeno.core.presentation.components.numberSelector

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun NumberItem(
    modifier: Modifier = Modifier,
    number: Int,
    selected: Boolean,
    selectedTextColor: Color,
    selectedBackgroundColor: Color,
    unselectedTextColor: Color,
    unselectedBackgroundColor: Color,
    size: Dp = CoreTheme.spacings.numberSelectorSize,
    shape: RoundedCornerShape = CoreTheme.shapes.numberItem.shape,
    style: TextStyle = CoreTheme.typography.numberItem.textStyle,
    onClick: () -> Unit
) {
    // animateColorAsState keeps its value across recompositions, so toggling selected fades from
    // the color currently shown instead of jumping.
    val textColor by animateColorAsState(
        targetValue = when (selected) {
            true -> selectedTextColor
            false -> unselectedTextColor
        }
    )
    val backgroundColor by animateColorAsState(
        targetValue = when (selected) {
            true -> selectedBackgroundColor
            false -> unselectedBackgroundColor
        }
    )
    // clip is applied before clickable and background, so both the press indication and the fill
    // stay inside the rounded shape.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape = shape)
            .clickable(onClick = onClick)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // Any Int is shown through toString, so a negative number keeps its minus sign.
        Text(
            text = number.toString(),
            color = textColor,
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}
