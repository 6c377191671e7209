/*
 * Draws a secondary-styled text button by taking each styling default from CoreTheme and passing
 * everything to BaseTextButton in one call. It keeps no state of its own, and the disabled colour
 * is derived from whichever text colour is in effect.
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
 * Defaults are read from CoreTheme during composition. disabledTextColor is computed from the
 * final textColor, so passing only textColor = Color.Red gives red at alpha 0.3 for the disabled
 * colour.
 */
@Composable
fun SecondaryTextButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    textColor: Color = CoreTheme.colors.secondaryTextButton.textColor,
    disabledTextColor: Color = textColor.copy(alpha = 0.3f),
    textStyle: TextStyle = CoreTheme.typography.secondaryTextButton.textStyle,
    iconSize: Dp = CoreTheme.spacings.secondaryTextButton.iconSize,
    iconColor: Color? = CoreTheme.colors.secondaryTextButton.iconColor,
    iconSpacing: Dp = CoreTheme.spacings.secondaryTextButton.spacing,
    contentPadding: PaddingValues = PaddingValues(
        vertical = CoreTheme.spacings.secondaryTextButton.paddingVertical
    ),
    leadingIcon: Painter? = null,
    leadingImageVector: ImageVector? = null,
    trailingIcon: Painter? = null,
    trailingImageVector: ImageVector? = null,
    onClick: (() -> Unit)? = null,
) {
    // enabled is forwarded as selected, paired with textColor as selectedColor and
    // disabledTextColor as unselectedColor. Leading and trailing icons map to the start and end
    // slots, and onClick, which may be null, is passed unchanged.
    BaseTextButton(
        modifier = modifier,
        text = text,
        selected = enabled,
        selectedColor = textColor,
        unselectedColor = disabledTextColor,
        textStyle = textStyle,
        iconSize = iconSize,
        iconTint = iconColor,
        spacing = iconSpacing,
        padding = contentPadding,
        startPainter = leadingIcon,
        startVector = leadingImageVector,
        endPainter = trailingIcon,
        endVector = trailingImageVector,
        onClick = onClick
    )
}
