/*
 * Draws a clickable text label whose background and text colors animate between a checked pair and
 * an unchecked pair, with every default taken from CoreTheme. The caller owns the checked flag,
 * and a click only calls onClick, so the button changes state only if the caller flips checked in
 * response.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A null text renders as an empty label, which still shows the padded, shaped background.
 */
@Composable
fun PrimaryCheckableButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle = CoreTheme.typography.primaryCheckableButton.textStyle,
    values: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.btnCheckablePaddingHorizontal,
        vertical = CoreTheme.spacings.btnCheckablePaddingVertical
    ),
    checked: Boolean = false,
    shape: RoundedCornerShape = CoreTheme.shapes.primaryCheckableButton.shape,
    onClick: () -> Unit = {},
    checkedBgColor: Color = CoreTheme.colors.primaryCheckableButton.checkedBgColor,
    uncheckedBgColor: Color = CoreTheme.colors.primaryCheckableButton.uncheckedBgColor,
    checkedTextColor: Color = CoreTheme.colors.primaryCheckableButton.checkedTextColor,
    uncheckedTextColor: Color = CoreTheme.colors.primaryCheckableButton.uncheckedTextColor,

    ) {
    // Each time checked changes, the color animates toward the new target instead of jumping to
    // it.
    val bgState = animateColorAsState(if (checked) checkedBgColor else uncheckedBgColor)
    val textState = animateColorAsState(if (checked) checkedTextColor else uncheckedTextColor)

    // Clip comes before background so the fill follows the rounded shape. Clickable comes before
    // padding so the padding area also takes clicks.
    Text(
        text = text ?: "",
        modifier = modifier
            .clip(shape)
            .background(bgState.value)
            .clickable(onClick = onClick)
            .padding(values),
        color = textState.value,
        style = style
    )
}
