/*
 * Shows a string on exactly one line, cutting any overflow with an ellipsis, with optional
 * underline, upper-casing and a click handler that draws no ripple.
 */
package com.ixbeno.core.presentation.components.texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * An unspecified color falls back to the color in style, and a null textAlign leaves alignment to
 * the style.
 */
@Composable
fun SingleLineText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = CoreTheme.typography.singleLineText.textStyle,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    underline: Boolean = false,
    allCaps: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // When onClick is set, the click modifier is chained ahead of the caller's modifier, so its
    // hit area covers whatever the caller adds; otherwise the caller's modifier is used alone.
    Text(
        // The click handler is only attached when a callback is given
        modifier = Modifier.noRippleClickable { onClick?.invoke() }.takeIf { onClick != null }?.then(modifier) ?: modifier,
        text = remember(text) { if (allCaps) text.uppercase() else text },
        color = color,
        textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None,
        textAlign = textAlign,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = style,
    )
}
