/*
 * Renders one tappable option row: an optional tinted icon, the title filling the remaining width,
 * and an optional trailing arrow. Padding, sizes, colors and text style all default to CoreTheme
 * values but can be overridden per call.
 */
package com.ixbeno.core.presentation.components.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.options.models.OptionUIModel
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.toColor
import com.ixbeno.core.utils.painterResource

@Composable
fun OptionItem(
    modifier: Modifier = Modifier,
    option: OptionUIModel,
    onClick: () -> Unit,
    values: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.optionItem.paddingHorizontal,
        vertical = CoreTheme.spacings.optionItem.paddingVertical,
    ),
    iconSize: Dp = CoreTheme.spacings.optionItem.iconSize,
    textSpacing: Dp = CoreTheme.spacings.optionItem.textSpacing,
    arrowSize: Dp = CoreTheme.spacings.optionItem.arrowSize,
    defaultColor: Color = CoreTheme.colors.optionItem.defaultColor,
    arrowColor: Color = CoreTheme.colors.optionsArrow,
    style: TextStyle = CoreTheme.typography.optionItem.textStyle,
) {
    // When the option carries its own color, it is converted with toColor and tints both the
    // leading icon and the title; a null color falls back to defaultColor. The arrow always uses
    // its separate arrowColor.
    val color = option.color?.toColor() ?: defaultColor

    // clickable comes before padding in the modifier chain, so the padded area is also part of the
    // tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(values),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the title still keeps its textSpacing start padding, so it stays indented
        // by that amount.
        if (option.icon != null) {
            Image(
                painter = painterResource(option.icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                colorFilter = ColorFilter.tint(color),
            )
        }
        // weight(1f) gives the title all the width the icon and arrow leave, which pushes the
        // arrow to the end and leaves no spare space for the Row's centered arrangement to act on.
        Text(
            text = option.title,
            modifier = Modifier
                .weight(1f)
                .padding(start = textSpacing),
            color = color,
            style = style,
        )
        // Both images pass a null contentDescription, so they are treated as decorative and only
        // the title text describes the row.
        if (option.hasArrow) {
            Image(
                imageVector = Icons.Default.ArrowForwardIos,
                contentDescription = null,
                modifier = Modifier.size(arrowSize),
                colorFilter = ColorFilter.tint(arrowColor),
            )
        }
    }
}
