/*
 * Draws a horizontal rule broken by a centred label: two bars of stroke-width height sit on either
 * side of the text in one vertically centred row, all drawn in the same color.
 */
package com.ixbeno.core.presentation.components.texts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun TextDivider(
    modifier: Modifier = Modifier,
    color: Color = CoreTheme.colors.textDivider.dividerColor,
    paddingHorizontal: Dp = CoreTheme.spacings.textDivider.paddingHorizontal,
    strokeWidth: Dp = CoreTheme.spacings.textDivider.strokeWidth,
    style: TextStyle = CoreTheme.typography.textDivider.textStyle,
    text: String,
) {
    // spacedBy puts paddingHorizontal between each bar and the label, so the gaps match on both
    // sides.
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(paddingHorizontal),
    ) {
        // Both bars have weight 1f, so they split the leftover width evenly; for example, a 300 dp
        // row with a 100 dp label and 8 dp gaps leaves 92 dp for each bar.
        Box(
            Modifier
                .weight(1f)
                .height(strokeWidth)
                .background(color = color)
        )
        // The label takes the bar color, which overrides any color set in style.
        Text(text = text, style = style, color = color)
        Box(
            Modifier
                .weight(1f)
                .height(strokeWidth)
                .background(color = color)
        )
    }
}
