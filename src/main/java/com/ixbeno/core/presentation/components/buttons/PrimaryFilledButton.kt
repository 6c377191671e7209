/*
 * Wraps BaseButton with the primary filled colors, mapping this button's own flags onto
 * BaseButton's parameters.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * The primary call-to-action button. enabled and isEnabled both gate clicks; loading shows the
 * spinner in place of the text and blocks clicks; isSmall takes the small height and shape.
 */
@Composable
fun PrimaryFilledButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: TextStyle = CoreTheme.typography.btnLabelMedium,
    textColor: Color = CoreTheme.colors.primaryFilledButton.textColor,
    containerColor: Color = CoreTheme.colors.primaryFilledButton.bgColor,
    icon: Painter? = null,
    enabled: Boolean = true,
    isEnabled: Boolean = true,
    loading: Boolean = false,
    isSmall: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Clicks work only when enabled and isEnabled are both true; for example, enabled = true with
    // isEnabled = false gives a disabled button. isSmall switches the shape
    // (dangerFilledButton.shapeSmall) and the minimum height together; otherwise shapes.small and
    // btnMinHeightNormal apply. The icon is passed only as the start icon, and loading goes to
    // isLoading.
    BaseButton(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        textColor = textColor,
        shape = if (isSmall) CoreTheme.shapes.dangerFilledButton.shapeSmall else CoreTheme.shapes.small,
        minHeight = if (isSmall) CoreTheme.spacings.btnMinHeightSmall else CoreTheme.spacings.btnMinHeightNormal,
        containerColor = containerColor,
        disabledContainerColor = CoreTheme.colors.primaryFilledButton.disabledBgColor,
        iconColor = CoreTheme.colors.primaryFilledButton.iconColor,
        startIconPainter = icon,
        enabled = enabled && isEnabled,
        isLoading = loading,
        contentSpacing = CoreTheme.spacings.paddingSmall,
        onClick = onClick,
    )
}
