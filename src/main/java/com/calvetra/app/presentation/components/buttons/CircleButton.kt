/*
 * Renders a circular tappable button: a box of the given size, clipped to a circle and filled,
 * with the label centred inside. Unlike ApplePayButton it takes no enabled flag, so its click is
 * always active.
 */
package com.calvetra.app.presentation.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun CircleButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    style: TextStyle = AppTheme.typography.museoSansMedium14,
    textColor: Color,
    size: Dp,
    onClick: () -> Unit
){
    // Clip comes before background and clickable, so both the fill and the press ripple are drawn
    // only inside the circle; the caller's modifier is applied first.
    Box(
        modifier = modifier
            .size(size = size)
            .clip(AppTheme.shapes.circle)
            .background(backgroundColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // TextAlign.Center keeps wrapped lines centred, while contentAlignment centres the whole
        // text block.
        Text(
            text = text,
            color = textColor,
            style = style,
            textAlign = TextAlign.Center
        )
    }
}
