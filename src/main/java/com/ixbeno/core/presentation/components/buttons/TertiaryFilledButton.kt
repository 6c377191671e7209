/*
 * Wraps BaseButton with the tertiary filled colors and no icon, optionally upper-casing the label.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A tertiary-filled button; isTextAllCaps shows the text upper-cased.
 */
@Composable
fun TertiaryFilledButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: TextStyle = CoreTheme.typography.btnLabelMedium,
    textColor: Color = CoreTheme.colors.tertiaryFilledButton.textColor,
    containerColor: Color = CoreTheme.colors.tertiaryFilledButton.bgColor,
    isTextAllCaps: Boolean = false,
    shape: RoundedCornerShape = CoreTheme.shapes.small,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // uppercase() does not depend on the device locale, and a null text stays null; for example,
    // "Next" becomes "NEXT". iconColor is null because this button never passes an icon.
    BaseButton(
        modifier = modifier,
        text = if (isTextAllCaps) text?.uppercase() else text,
        textStyle = textStyle,
        textColor = textColor,
        shape = shape,
        containerColor = containerColor,
        disabledContainerColor = CoreTheme.colors.tertiaryFilledButton.disabledBgColor,
        iconColor = null,
        enabled = enabled,
        onClick = onClick,
    )
}
