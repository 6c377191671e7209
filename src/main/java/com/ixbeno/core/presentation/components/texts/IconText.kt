/*
 * Lays out a row with an optional leading image, a text label and an optional trailing image,
 * centred vertically, with defaults drawn from CoreTheme. Both images share one tint, which
 * follows the text colour unless iconColor is passed, and both use the label as their content
 * description.
 */
package com.ixbeno.core.presentation.components.texts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.tintIfNotNull

@Composable
fun IconText(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector? = null,
    painter: Painter? = null,
    trailingIcon: ImageVector? = null,
    trailingPainter: Painter? = null,
    underline: Boolean = false,
    singleLine: Boolean = false,
    textColor: Color = CoreTheme.colors.iconText.color,
    iconColor: Color? = textColor,
    iconSize: Dp = CoreTheme.spacings.iconText.iconSize,
    iconSpacing: Dp = CoreTheme.spacings.iconText.iconSpacing,
    textStyle: TextStyle = CoreTheme.typography.iconText.textStyle,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    textAlign: TextAlign = TextAlign.Center
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A single colour filter is built once from iconColor and applied to whichever leading and
        // trailing images are drawn, so both always get the same tint.
        val colorFilter = tintIfNotNull(iconColor)

        // The vector icon wins over painter: the Elvis branch runs only when icon is null, because
        // a non-null icon makes let return Unit rather than null.
        icon?.let {
            Image(
                imageVector = it,
                contentDescription = text,
                modifier = Modifier.size(iconSize),
                colorFilter = colorFilter
            )
            // The gap is added only after a drawn leading image, so text without an icon starts
            // flush.
            Spacer(modifier = Modifier.width(iconSpacing))
        } ?: painter?.let {
            Image(
                painter = it,
                contentDescription = text,
                modifier = Modifier.size(iconSize),
                colorFilter = colorFilter
            )
            Spacer(modifier = Modifier.width(iconSpacing))
        }

        val textDecor = if (underline) TextDecoration.Underline else TextDecoration.None

        // The weight of 1 without fill lets the text shrink to leave room for a trailing icon.
        // With singleLine, long text is cut to one line with an ellipsis, and the icon stays
        // visible beside it.
        Text(
            modifier = Modifier.weight(1f, false),
            text = text,
            color = textColor,
            style = textStyle,
            textAlign = textAlign,
            textDecoration = textDecor,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis
        )

        // Same precedence as the leading side: trailingPainter is used only when trailingIcon is
        // null, and here the spacer comes before the image.
        trailingIcon?.let {
            Spacer(modifier = Modifier.width(iconSpacing))
            Image(
                imageVector = it,
                contentDescription = text,
                modifier = Modifier.size(iconSize),
                colorFilter = colorFilter
            )
        } ?: trailingPainter?.let {
            Spacer(modifier = Modifier.width(iconSpacing))
            Image(
                painter = it,
                contentDescription = text,
                modifier = Modifier.size(iconSize),
                colorFilter = colorFilter
            )
        }
    }
}
