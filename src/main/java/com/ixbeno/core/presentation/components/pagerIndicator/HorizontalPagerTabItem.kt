package com.ixbeno.core.presentation.components.pagerIndicator

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * @param [title] is the [String] the tab item titled with
 * @param [selectedContainerColor] is the [Color] assigned to the tab item when its selected
 * @param [selectedTextColor] is the [Color] assigned to the tab item's text when its selected
 * @param [unselectedContainerColor] is the [Color] assigned to the tab item when its not selected
 * @param [unselectedTextColor] is the [Color] assigned to the tab item's text when its not selected
 * @param [shape] defines the shape of this item's container
 * @param [style] is the [TextStyle] assigned to the tab item's text
 * @param [values] is the [PaddingValues] used to define the padding for the text
 * @param [selected] indicates whether the page this tab represents is selected or not
 * @param [onClick] is the [() -> Unit] method called when this tab item is clicked
 */
@Composable
fun HorizontalPagerTabItem(
    modifier: Modifier = Modifier,
    title: String,
    selectedContainerColor: Color = CoreTheme.colors.primaryContainer,
    selectedTextColor: Color = CoreTheme.colors.onPrimaryContainer,
    unselectedContainerColor: Color = CoreTheme.colors.background,
    unselectedTextColor: Color = CoreTheme.colors.tertiary,
    shape: Shape = CoreTheme.shapes.horizontalPagerTabItem.shape,
    style: TextStyle = CoreTheme.typography.horizontalPagerTabItem.textStyle,
    values: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.horizontalPagerTabItem.textPaddingHorizontal,
        vertical = CoreTheme.spacings.horizontalPagerTabItem.textPaddingVertical
    ),
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The colors animate toward the new target when selected changes instead of jumping, and the
    // label names this animation in tooling.
    val backgroundColor by animateColorAsState(
        if (selected) {
            selectedContainerColor
        } else {
            unselectedContainerColor
        },
        label = "Tab BG Color State"
    )
    // The text color animates separately from the container, so both fade in step but are tracked
    // as two states.
    val textColor by animateColorAsState(
        if (selected)
            selectedTextColor
        else
            unselectedTextColor,
        label = "Tab Text Color State"
    )

    // Only the container color is overridden; the Text sets its own color explicitly.
    val colors = CardDefaults.cardColors(
        containerColor = backgroundColor,
    )

    // Zero elevation keeps the card flat, so only color marks the selected tab.
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp
    )

    Card(
        modifier = modifier
            .noRippleClickable {
                // Clicking does not change the highlight by itself, because selected is only read
                // from the caller, so the caller must pass the new value back in.
                onClick()
            },
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        // The padding sits inside the card, so it adds to the clickable area.
        Text(
            text = title,
            modifier = Modifier.padding(values),
            color = textColor,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
