/*
 * Builds a tertiary-styled text button by passing its parameters straight to BaseTextButton, with
 * defaults drawn from CoreTheme colors, typography and spacings. The wrapper holds no state of its
 * own; it only renames arguments, so enabled becomes selected, the two text colors become
 * selectedColor and unselectedColor, and the leading icon settings become iconSize and iconTint.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * The default disabledTextColor is computed from whatever textColor was passed, and copy sets
 * alpha to 0.3 rather than scaling it. A textColor with alpha 0.8 therefore gives a disabled alpha
 * of 0.3, not 0.24.
 */
@Composable
fun TertiaryTextButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    textColor: Color = CoreTheme.colors.tertiaryTextButton.textColor,
    disabledTextColor: Color = textColor.copy(alpha = 0.3f),
    textStyle: TextStyle = CoreTheme.typography.tertiaryTextButton.textStyle,
    leadingIconSize: Dp = CoreTheme.spacings.tertiaryTextButton.iconSize,
    leadingIconColor: Color? = CoreTheme.colors.tertiaryTextButton.iconColor,
    spaceBetweenIconText: Dp = CoreTheme.spacings.tertiaryTextButton.spacing,
    textPaddingValues: PaddingValues = PaddingValues(vertical = CoreTheme.spacings.tertiaryTextButton.paddingVertical),
    leadingIconPainter: Painter? = null,
    leadingIconVector: ImageVector? = null,
    trailingIconPainter: Painter? = null,
    trailingIconVector: ImageVector? = null,
    onClick: (() -> Unit)? = null
) {

    // textPaddingValues is forwarded as padding. Its default sets only vertical padding,
    // with zero horizontal inset.
    BaseTextButton(
        modifier = modifier,
        text = text,
        selected = enabled,
        selectedColor = textColor,
        unselectedColor = disabledTextColor,
        textStyle = textStyle,
        iconSize = leadingIconSize,
        iconTint = leadingIconColor,
        spacing = spaceBetweenIconText,
        padding = textPaddingValues,
        startPainter = leadingIconPainter,
        startVector = leadingIconVector,
        endPainter = trailingIconPainter,
        endVector = trailingIconVector,
        onClick = onClick
    )
}
