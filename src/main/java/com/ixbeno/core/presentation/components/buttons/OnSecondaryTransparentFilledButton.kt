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
 * Transparent-filled button.
 *
 *
 * - Background: transparent
 *
 * - Content: onSecondary (supports leading/trailing icon, optional loader)
 *
 *
 * Defaults come from the [CoreTheme] specs for this button.
 *
 *
 * @param modifier Optional [Modifier] applied to the root [BaseButton].
 * @param text Label text shown between icons.
 * @param style [TextStyle] for the label; defaults to variant token style.
 * @param leadingPainter Optional leading icon as [Painter].
 * @param leadingVector Optional leading icon as [ImageVector].
 * @param trailingPainter Optional trailing icon as [Painter].
 * @param trailingVector Optional trailing icon as [ImageVector].
 * @param iconSize Size used for both leading/trailing icons.
 * @param enabled Disables interactions and shows disabled states when `false`.
 * @param isLoading Shows the loading state when `true`.
 * @param isFullWidth If `true`, the button takes the full available width.
 * @param values [PaddingValues] for inner content.
 * @param bgColor Background color (typically transparent here).
 * @param textColor Label color.
 * @param iconColor Icon/loader tint.
 * @param elevation [Dp] shadow elevation.
 * @param contentSpacing Arrangement spacing between leading icon, label and trailing icon.
 * @param minHeight Minimum height for the button.
 * @param shape Corner shape; defaults to variant token shape.
 * @param onClick Invoked when the button is pressed and interactions are enabled.
 */
@Composable
fun OnSecondaryTransparentFilledButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle = CoreTheme.typography.onSecondaryTransparentFilledButton.textStyle,
    leadingPainter: Painter? = null,
    leadingVector: ImageVector? = null,
    trailingPainter: Painter? = null,
    trailingVector: ImageVector? = null,
    iconSize: Dp = CoreTheme.spacings.onSecondaryTransparentFilledButton.iconSize,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isFullWidth: Boolean = false,
    values: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.onSecondaryTransparentFilledButton.paddingHorizontal,
        vertical = CoreTheme.spacings.onSecondaryTransparentFilledButton.paddingVertical
    ),
    bgColor: Color = CoreTheme.colors.onSecondaryTransparentFilledButton.bgColor,
    textColor: Color = CoreTheme.colors.onSecondaryTransparentFilledButton.textColor,
    iconColor: Color = CoreTheme.colors.onSecondaryTransparentFilledButton.iconColor,
    elevation: Dp = CoreTheme.spacings.onSecondaryTransparentFilledButton.elevation,
    contentSpacing: Dp = CoreTheme.spacings.onSecondaryTransparentFilledButton.contentSpacing,
    minHeight: Dp = CoreTheme.spacings.onSecondaryTransparentFilledButton.minHeight,
    shape: RoundedCornerShape = CoreTheme.shapes.onSecondaryTransparentFilledButton.shape,
    onClick: () -> Unit = {},
) {
    // bgColor is passed as both containerColor and borderColor, so the border always matches the
    // fill and never shows as a separate outline. Overriding bgColor changes both at once, because
    // this wrapper has no parameter for a separate border color. Every other argument goes to
    // BaseButton unchanged, so what happens with a null text, or with several icons, or with
    // isLoading and enabled together, is up to BaseButton. The defaults in the signature read the
    // onSecondaryTransparentFilledButton entries of CoreTheme each time the button is called, so
    // they follow whichever theme encloses the call site.
    BaseButton(
        modifier = modifier,
        text = text,
        textColor = textColor,
        textStyle = style,
        shape = shape,
        minHeight = minHeight,
        containerColor = bgColor,
        border = BorderStroke(CoreTheme.spacings.tertiaryStrokedButton.strokeWidth, bgColor),
        startIconPainter = leadingPainter,
        startIconVector = leadingVector,
        endIconPainter = trailingPainter,
        endIconVector = trailingVector,
        iconSize = iconSize,
        iconColor = iconColor,
        enabled = enabled,
        isFullWidth = isFullWidth,
        isLoading = isLoading,
        contentPadding = values,
        contentSpacing = contentSpacing,
        elevation = elevation,
        onClick = onClick,
    )
}
