/*
 * Shows a list of strings in a scrolling wheel by delegating to WheelPicker. The list size becomes
 * the item count and initialIndex becomes the start index. Each cell looks up its string by index
 * and draws it as centered single-line text in the given style and color.
 */
package com.ixbeno.core.presentation.components.wheelPicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import com.ixbeno.core.presentation.components.texts.SingleLineText
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * onValueChange is passed to WheelPicker unchanged as onScrollFinished, so it receives an index
 * into texts, not the string itself. The default lambda returns null.
 */
@Composable
fun WheelTextPicker(
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    pickerSize: DpSize = DpSize(CoreTheme.spacings.wheelTextPicker.pickerWidth, CoreTheme.spacings.wheelTextPicker.pickerHeight),
    texts: List<String>,
    visibleItemCount: Int,
    textStyle: TextStyle = CoreTheme.typography.wheelTextPicker.textStyle,
    textColor: Color = CoreTheme.colors.wheelTextPicker.textColor,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onValueChange: (index: Int) -> Int? = { null },
    onItemClicked: (() -> Unit)? = null,
) = WheelPicker(
    modifier = modifier,
    startIndex = initialIndex,
    size = pickerSize,
    count = texts.size,
    visibleItemCount = visibleItemCount,
    selectorProperties = selectorProperties,
    onScrollFinished = onValueChange
) { index, enabled ->
    val text = texts[index]

    SingleLineText(
        modifier = Modifier
            .noRippleClickable(enabled = enabled) {
                // The click only works when WheelPicker passes enabled for this item, and it shows
                // no ripple. When onItemClicked is null, the click does nothing.
                onItemClicked?.invoke()
            },
        text = text,
        style = textStyle,
        color = textColor,
        textAlign = TextAlign.Center,
    )
}
