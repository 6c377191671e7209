/*
 * Draws an outlined tertiary button by filling every style argument from CoreTheme's
 * tertiaryStrokedButton colors, spacings, shapes and typography, and then handing the whole
 * configuration to BaseButton. Callers may override any of these defaults. The only logic of its
 * own is choosing the size variant.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * Default arguments are evaluated on each call, so omitted values follow the current CoreTheme.
 * The bare Modifier, a null text, no icons and an empty onClick are the other defaults. color is
 * nullable, so a caller can pass null explicitly instead of the theme's icon color.
 */
@Composable
fun TertiaryStrokedButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle = CoreTheme.typography.tertiaryStrokedButton.textStyle,
    color: Color? = CoreTheme.colors.tertiaryStrokedButton.iconColor,
    leadingPainter: Painter? = null,
    leadingVector: ImageVector? = null,
    trailingPainter: Painter? = null,
    trailingVector: ImageVector? = null,
    disabledBgColor: Color = CoreTheme.colors.tertiaryStrokedButton.disabledBgColor,
    elevation: Dp = CoreTheme.spacings.tertiaryStrokedButton.elevation,
    contentSpacing: Dp = CoreTheme.spacings.tertiaryStrokedButton.contentSpacing,
    iconSize: Dp = CoreTheme.spacings.tertiaryStrokedButton.iconSize,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isSmall: Boolean = false,
    isWide: Boolean = false,
    padding: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.tertiaryStrokedButton.paddingHorizontal,
        vertical = CoreTheme.spacings.tertiaryStrokedButton.paddingVertical
    ),
    textColor: Color = CoreTheme.colors.tertiaryStrokedButton.textColor,
    bgColor: Color = CoreTheme.colors.tertiaryStrokedButton.bgColor,
    minHeightSmall: Dp = CoreTheme.spacings.tertiaryStrokedButton.minHeightSmall,
    minHeightNormal: Dp = CoreTheme.spacings.tertiaryStrokedButton.minHeightNormal,
    shapeSmall: RoundedCornerShape = CoreTheme.shapes.tertiaryStrokedButton.shapeSmall,
    shapeNormal: RoundedCornerShape = CoreTheme.shapes.tertiaryStrokedButton.shapeNormal,
    borderStroke: BorderStroke = BorderStroke(
        color = CoreTheme.colors.tertiaryStrokedButton.strokeColor,
        width = CoreTheme.spacings.tertiaryStrokedButton.strokeWidth
    ),
    onClick: () -> Unit = {}
) {
    // The isSmall flag is the only input that is interpreted here, and it picks between the two
    // caller-supplied minimum heights. For example, isSmall = true with the defaults yields
    // minHeightSmall.
    val height = if (isSmall) minHeightSmall else minHeightNormal
    // The same flag picks the shape, so the corner shape always matches the chosen height variant.
    val shape = if (isSmall) shapeSmall else shapeNormal
    // Everything else passes through unchanged under BaseButton's names: leading and trailing
    // icons become start and end, bgColor becomes containerColor, color becomes iconColor, isWide
    // becomes isFullWidth, and padding becomes contentPadding.
    BaseButton(
        modifier = modifier,
        text = text,
        textStyle = style,
        textColor = textColor,
        shape = shape,
        minHeight = height,
        containerColor = bgColor,
        disabledContainerColor = disabledBgColor,
        border = borderStroke,
        iconSize = iconSize,
        iconColor = color,
        startIconPainter = leadingPainter,
        startIconVector = leadingVector,
        endIconPainter = trailingPainter,
        endIconVector = trailingVector,
        enabled = enabled,
        isLoading = isLoading,
        isFullWidth = isWide,
        contentSpacing = contentSpacing,
        elevation = elevation,
        contentPadding = padding,
        onClick = onClick
    )
}
