package com.ixbeno.core.presentation.components.buttons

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
 * A customizable secondary filled button component.
 *
 * This composable supports optional icons (leading and trailing), text, and styling options.
 * It uses theme values by default but allows overriding most appearance properties.
 *
 * @param modifier [Modifier] for layout customization.
 * @param text The [String] to display on the button.
 * @param style [TextStyle] to apply to the button text.
 * @param color [Color] for the button icons.
 * @param leadingPainter Optional [Painter] for the leading icon.
 * @param leadingVector Optional [ImageVector] for the leading icon.
 * @param trailingPainter Optional [Painter] for the trailing icon.
 * @param trailingVector Optional [ImageVector] for the trailing icon.
 * @param disabledBgColor [Color] Background if button is disabled.
 * @param iconSize [Dp] size for all icons.
 * @param enabled [Boolean] indicating if the button is enabled.
 * @param isLoading [Boolean] indicating if the loading button.
 * @param isSmall [Boolean] selecting the small height and shape instead of the normal ones.
 * @param isElevated [Boolean] indicating if the elevate button.
 * @param elevation [Dp] elevation.
 * @param contentSpacing The spacing between the icons inside the button.
 * @param values [PaddingValues] for the button content.
 * @param textColor [Color] of the button text.
 * @param bgColor [Color] of the button background.
 * @param minHeightSmall [Dp] button height when small.
 * @param minHeightNormal [Dp] button height when not small.
 * @param shapeSmall Shape of the button when small.
 * @param shapeNormal Shape of the button when not small.
 * @param onClick Callback invoked when the button is clicked.
 */
@Composable
fun SecondaryFilledButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle = CoreTheme.typography.secondaryFilledButton.textStyle,
    color: Color? = CoreTheme.colors.secondaryFilledButton.iconColor,

    leadingPainter: Painter? = null,
    leadingVector: ImageVector? = null,
    trailingPainter: Painter? = null,
    trailingVector: ImageVector? = null,

    disabledBgColor: Color = CoreTheme.colors.secondaryFilledButton.disabledBgColor,
    iconSize: Dp = CoreTheme.spacings.secondaryFilledButton.iconSize,

    enabled: Boolean = true,
    isLoading: Boolean = false,
    isSmall: Boolean = false,
    isElevated: Boolean = false,

    elevation: Dp = CoreTheme.spacings.secondaryFilledButton.elevation,
    contentSpacing: Dp = CoreTheme.spacings.secondaryFilledButton.contentSpacing,
    values: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.secondaryFilledButton.paddingHorizontal,
        vertical = CoreTheme.spacings.secondaryFilledButton.paddingVertical
    ),
    textColor: Color = CoreTheme.colors.secondaryFilledButton.textColor,
    bgColor: Color = CoreTheme.colors.secondaryFilledButton.bgColor,

    minHeightSmall: Dp = CoreTheme.spacings.secondaryFilledButton.minHeightSmall,
    minHeightNormal: Dp = CoreTheme.spacings.secondaryFilledButton.minHeightNormal,

    shapeSmall: RoundedCornerShape = CoreTheme.shapes.secondaryFilledButton.shapeSmall,
    shapeNormal: RoundedCornerShape = CoreTheme.shapes.secondaryFilledButton.shapeNormal,

    onClick: () -> Unit = {}
) {
    // All arguments pass straight through to BaseButton, so this function adds no behaviour of its
    // own beyond choosing values. The one decision made here is isSmall, which picks shape and
    // minimum height together: true takes shapeSmall and minHeightSmall, false takes shapeNormal
    // and minHeightNormal, so the two never mix. Several names change on the way through: color
    // becomes iconColor for both leading and trailing icons, values becomes contentPadding, and
    // isElevated false takes away the elevation. A caller setting a custom shape or height must
    // therefore pass the variant matching isSmall, or the override is ignored. Only disabledBgColor is given for the disabled
    // state; the text and icon colours passed are the same whether enabled is true or false.
    BaseButton(
        modifier = modifier,
        text = text,
        textStyle = style,
        textColor = textColor,
        shape = if (isSmall) shapeSmall else shapeNormal,
        minHeight = if (isSmall) minHeightSmall else minHeightNormal,
        containerColor = bgColor,

        disabledContainerColor = disabledBgColor,

        iconSize = iconSize,
        iconColor = color,
        startIconPainter = leadingPainter,
        startIconVector = leadingVector,
        endIconPainter = trailingPainter,
        endIconVector = trailingVector,

        enabled = enabled,
        isLoading = isLoading,

        elevation = if (isElevated) elevation else CoreTheme.spacings.noSpacing,
        contentSpacing = contentSpacing,
        contentPadding = values,
        onClick = onClick
    )
}
