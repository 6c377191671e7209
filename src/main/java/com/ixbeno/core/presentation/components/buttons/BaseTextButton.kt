/*
 * Draws a row of an optional leading icon, a centered label and an optional trailing icon, spaced
 * by one gap. The label color animates between the two supplied colors as selected changes. Each
 * icon slot takes a vector or a painter, and both slots share one size and tint. Taps reach
 * onClick only while selected.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.utils.extensions.noRippleClickable
import com.ixbeno.core.utils.extensions.tintIfNotNull

@Composable
fun BaseTextButton(
    modifier: Modifier,
    text: String? = null,
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    textStyle: TextStyle,
    iconSize: Dp,
    iconTint: Color?,
    spacing: Dp,
    padding: PaddingValues,
    startPainter: Painter?,
    startVector: ImageVector?,
    endPainter: Painter?,
    endVector: ImageVector?,
    onClick: (() -> Unit)?,
) {
    // Switching selected starts an animation toward the other color, so the label fades between
    // the two colors rather than jumping.
    val animatedTextColor by animateColorAsState(
        targetValue = if (!selected) unselectedColor else selectedColor,
        label = "Text Color State"
    )
    // Padding comes before the click modifier, so the padded margin lies outside the tap area.
    Row(
        modifier = modifier
            .padding(padding)
            .noRippleClickable {
                // Clicks only go through while the button is selected
                if (selected) onClick?.invoke()
            },
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If both a start vector and a start painter are given, the vector wins and the painter is
        // ignored.
        when {
            startVector != null -> {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative.
                Image(
                    imageVector = startVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize),
                    contentScale = ContentScale.Fit,
                    colorFilter = tintIfNotNull(iconTint)
                )
            }

            startPainter != null -> {
                Image(
                    painter = startPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize),
                    contentScale = ContentScale.Fit,
                    colorFilter = tintIfNotNull(iconTint)
                )
            }
        }
        // A null text still emits an empty Text. With a start icon, a null label and no end icon,
        // the row still keeps one spacing gap after the icon.
        Text(
            text = text ?: "",
            color = animatedTextColor,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
        // The end slot uses the same precedence as the start slot: vector first, then painter.
        when {
            endVector != null -> {
                Image(
                    imageVector = endVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize),
                    contentScale = ContentScale.Fit,
                    colorFilter = tintIfNotNull(iconTint)
                )
            }

            endPainter != null -> {
                Image(
                    painter = endPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize),
                    contentScale = ContentScale.Fit,
                    colorFilter = tintIfNotNull(iconTint)
                )
            }
        }
    }

}
