/*
 * Wraps BaseButton as an outlined button. The border width comes from the tertiary stroked button
 * spacing and the border color is strokeColor. Callers can set the shape, icon tint and the gap
 * between icon and text, and the icon goes before the text.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A primary-outlined button. Its fill is accentColor when accentColorEnabled, else transparent.
 */
@Composable
fun PrimaryStrokedButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: TextStyle = CoreTheme.typography.btnLabelMedium,
    textColor: Color = CoreTheme.colors.primaryStrokedButton.textColor,
    strokeColor: Color = CoreTheme.colors.primaryStrokedButton.strokeColor,
    leadingIcon: Painter? = null,
    iconTint: Color? = CoreTheme.colors.primaryStrokedButton.iconColor,
    spaceBetweenElements: Dp = CoreTheme.spacings.paddingSmall,
    accentColor: Color = CoreTheme.colors.primaryStrokedButton.bgColor,
    accentColorEnabled: Boolean = false,
    shape: RoundedCornerShape = CoreTheme.shapes.small,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // When accentColorEnabled is false, the theme's transparent color is used and accentColor is
    // ignored, so a fill needs both. No disabled container color is passed, so BaseButton's
    // default applies when the button is disabled.
    BaseButton(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        textColor = textColor,
        shape = shape,
        containerColor = if (accentColorEnabled) accentColor else CoreTheme.colors.transparent,
        border = BorderStroke(CoreTheme.spacings.tertiaryStrokedButton.strokeWidth, strokeColor),
        iconColor = iconTint,
        startIconPainter = leadingIcon,
        enabled = enabled,
        contentSpacing = spaceBetweenElements,
        // Vertical padding is left out, so the label fits a button as short as btnMinHeightSmall.
        contentPadding = PaddingValues(horizontal = CoreTheme.spacings.btnPaddingHorizontal),
        onClick = onClick,
    )
}
