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
 * A composable function that creates a filled button using the design system's
 * danger button theme.
 *
 * The button is built on top of the foundational [BaseButton] and provides a
 * specific style for danger states. It supports optional leading and trailing icons,
 * a loading indicator, and various customization options for size, shape, and text.
 *
 * @param modifier The modifier to be applied to the button.
 * @param text The text to be displayed inside the button. If null, only icons are shown.
 * @param style The text style for the button's text.
 * @param leadingPainter The painter for the icon to be displayed before the text.
 * @param leadingVector The vector icon to be displayed before the text.
 * @param trailingPainter The painter for the icon to be displayed after the text.
 * @param trailingVector The vector icon to be displayed after the text.
 * @param iconSize The size of the icons.
 * @param isEnabled Determines whether the button is enabled and clickable.
 * @param isLoading Determines whether the button should display a loading spinner.
 * @param isSmall Determines the button's size variant (small or normal).
 * @param isFullWidth Determines whether the button should occupy the full available width.
 * @param disabledBgColor The background color to use when the button is disabled.
 * @param padding The internal padding of the button.
 * @param textColor The color of the text.
 * @param iconColor The color of the icons.
 * @param bgColor The background color of the button in the enabled state.
 * @param minHeightSmall The minimum height for the small button variant.
 * @param minHeightNormal The minimum height for the normal button variant.
 * @param smallShape The shape for the small button variant.
 * @param normalShape The shape for the normal button variant.
 * @param contentSpacing The spacing between the text, icons, and indicator.
 * @param elevation The drop shadow elevation of the button.
 * @param onClick The callback to be invoked when the button is clicked.
 */
@Composable
fun DangerFilledButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle = CoreTheme.typography.dangerFilledButton.textStyle,
    leadingPainter: Painter? = null,
    leadingVector: ImageVector? = null,
    trailingPainter: Painter? = null,
    trailingVector: ImageVector? = null,
    iconSize: Dp = CoreTheme.spacings.dangerFilledButton.iconSize,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isSmall: Boolean = false,
    isFullWidth: Boolean = false,
    disabledBgColor: Color = CoreTheme.colors.dangerFilledButton.disabledBgColor,
    padding: PaddingValues =
        PaddingValues(
            horizontal = CoreTheme.spacings.dangerFilledButton.paddingHorizontal,
            vertical = CoreTheme.spacings.dangerFilledButton.paddingVertical
        ),
    textColor: Color = CoreTheme.colors.dangerFilledButton.textColor,
    iconColor: Color = CoreTheme.colors.dangerFilledButton.iconColor,
    bgColor: Color = CoreTheme.colors.dangerFilledButton.bgColor,
    minHeightSmall: Dp = CoreTheme.spacings.dangerFilledButton.minHeightSmall,
    minHeightNormal: Dp = CoreTheme.spacings.dangerFilledButton.minHeightNormal,
    smallShape: RoundedCornerShape = CoreTheme.shapes.dangerFilledButton.shapeSmall,
    normalShape: RoundedCornerShape = CoreTheme.shapes.dangerFilledButton.shapeNormal,
    contentSpacing: Dp = CoreTheme.spacings.dangerFilledButton.contentSpacing,
    elevation: Dp = CoreTheme.spacings.dangerFilledButton.elevation,
    onClick: () -> Unit = { }
) {
    // This wrapper keeps no state of its own and hands every argument to BaseButton unchanged, so
    // the danger look comes only from the CoreTheme defaults above. Those defaults are read from
    // the theme each time the button is composed, which means an explicit argument replaces the
    // theme value for this call only. The isSmall flag picks both the shape and the minimum
    // height, so the small corners and the small height always travel together. Padding, icon
    // size, content spacing and elevation are not switched by isSmall, so both size variants share
    // them unless the caller passes other values. The bgColor argument becomes containerColor,
    // while disabledBgColor is passed separately. Painter and vector icons are both forwarded, and
    // BaseButton decides which one is drawn.
    BaseButton(
        modifier = modifier,
        text = text,
        textStyle = style,
        textColor = textColor,
        shape = if (isSmall) smallShape else normalShape,
        minHeight = if (isSmall) minHeightSmall else minHeightNormal,
        containerColor = bgColor,
        disabledContainerColor = disabledBgColor,
        iconSize = iconSize,
        iconColor = iconColor,
        startIconPainter = leadingPainter,
        startIconVector = leadingVector,
        endIconPainter = trailingPainter,
        endIconVector = trailingVector,
        enabled = isEnabled,
        isLoading = isLoading,
        isFullWidth = isFullWidth,
        contentSpacing = contentSpacing,
        elevation = elevation,
        contentPadding = padding,
        onClick = onClick
    )
}
