/*
 * Wraps BaseButton as a transparent outlined button with one optional icon on one side of the
 * text.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A see-through button with an outline. The icon follows the text unless iconBeforeText.
 */
@Composable
fun TransparentStrokedButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: TextStyle = CoreTheme.typography.btnLabelMedium,
    textColor: Color = CoreTheme.colors.transparentStrokedButton.textColor,
    strokeColor: Color = CoreTheme.colors.transparentStrokedButton.strokeColor,
    icon: Painter? = null,
    iconBeforeText: Boolean = false,
    iconSpacing: Dp = CoreTheme.spacings.paddingSmall,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The icon goes to exactly one slot: iconBeforeText = true puts it in startIconPainter, false
    // puts it in endIconPainter, and the other slot gets null. iconSpacing is the gap between icon
    // and text. The border uses the tertiary stroked width with this button's strokeColor.
    BaseButton(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        textColor = textColor,
        containerColor = CoreTheme.colors.transparentStrokedButton.bgColor,
        border = BorderStroke(CoreTheme.spacings.tertiaryStrokedButton.strokeWidth, strokeColor),
        iconColor = CoreTheme.colors.transparentStrokedButton.iconColor,
        startIconPainter = if (iconBeforeText) icon else null,
        endIconPainter = if (iconBeforeText) null else icon,
        enabled = enabled,
        contentSpacing = iconSpacing,
        onClick = onClick,
    )
}
