/*
 * Builds a primary-styled text button by filling unset arguments from CoreTheme and handing
 * everything to BaseTextButton, which does the actual layout and drawing. The wrapper holds no
 * state of its own and only renames its inputs: enabled becomes selected, the text and disabled
 * colors become the selected and unselected colors, iconColor becomes iconTint, and the leading
 * and trailing icons become start and end. By default the padding is vertical only, with zero
 * horizontal padding.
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
import androidx.compose.ui.unit.dp
import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * Text button variant with primary color emphasis.
 *
 * @param modifier Modifier
 * @param text Button text
 * @param enabled Whether button is enabled
 * @param textColor Custom text color (optional)
 * @param disabledTextColor Custom disabled text color
 * @param textStyle Text style
 * @param iconSize Size of icons in button
 * @param iconColor Color of icons
 * @param spacing Spacing between icons and text
 * @param padding Custom padding values
 * @param leadingIconPainter Icon on the left side
 * @param leadingIconVector Icon on the left side
 * @param trailingIconPainter Icon on the right side
 * @param trailingIconVector Icon on the right side
 * @param onClick Click handler
 */
@Composable
fun PrimaryTextButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    textColor: Color = CoreTheme.colors.primaryTextButton.textColor,
    disabledTextColor: Color = textColor.copy(alpha = 0.3f),
    textStyle: TextStyle = CoreTheme.typography.primaryTextButton.textStyle,
    iconSize: Dp = CoreTheme.spacings.primaryTextButton.iconSize,
    iconColor: Color? = CoreTheme.colors.primaryTextButton.iconColor,
    spacing: Dp = CoreTheme.spacings.primaryTextButton.spacing,
    padding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = CoreTheme.spacings.primaryTextButton.paddingVertical
    ),
    leadingIconPainter: Painter? = null,
    leadingIconVector: ImageVector? = null,
    trailingIconPainter: Painter? = null,
    trailingIconVector: ImageVector? = null,
    onClick: (() -> Unit)? = null
) {
    // Because enabled is passed as selected, the enabled flag reaches BaseTextButton only through
    // that rename, and the colour choice uses the selected/unselected pair. Kotlin evaluates
    // defaults in order, so the default disabledTextColor comes from whichever textColor was
    // actually passed: a custom red textColor gives red at alpha 0.3 unless disabledTextColor is
    // also given.
    BaseTextButton(
        modifier = modifier,
        text = text,
        selected = enabled,
        selectedColor = textColor,
        unselectedColor = disabledTextColor,
        textStyle = textStyle,
        iconSize = iconSize,
        iconTint = iconColor,
        spacing = spacing,
        padding = padding,
        startPainter = leadingIconPainter,
        startVector = leadingIconVector,
        endPainter = trailingIconPainter,
        endVector = trailingIconVector,
        onClick = onClick
    )
}
