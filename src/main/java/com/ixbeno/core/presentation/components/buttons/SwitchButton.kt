/*
 * Draws a two-state toggle switch whose track colour, thumb colour and thumb position all animate
 * from the caller's checked flag. It keeps no state of its own: a tap only reports the inverted
 * value through onCheckChanged, and the visuals change once the caller passes the new checked
 * value back in. Every size, colour and shape has a CoreTheme default.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.animateAlignmentAsState
import com.ixbeno.core.utils.extensions.noRippleClickable

@Composable
fun SwitchButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    toggledColor: Color = CoreTheme.colors.switchBtnToggled,
    nonToggledColor: Color = CoreTheme.colors.switchBtnNonToggled,
    thumbToggledColor: Color = CoreTheme.colors.switchThumbToggled,
    thumbNonToggledColor: Color = CoreTheme.colors.switchThumbNonToggled,
    width: Dp = CoreTheme.spacings.switchBtnWidth,
    height: Dp = CoreTheme.spacings.switchBtnHeight,
    shape: RoundedCornerShape = CoreTheme.shapes.switchButton.shape,
    thumbElevation: Dp = CoreTheme.spacings.switchButton.thumbElevation,
    shadowColor: Color = CoreTheme.colors.switchButton.shadowColor,
    thumbPadding: Dp = CoreTheme.spacings.switchButton.thumbPadding,
) {

    // Each change of checked retargets the animation, so the track fades between the two colours
    // instead of jumping.
    val switchColor by animateColorAsState(
        if (checked) toggledColor else nonToggledColor, label = "Switch Color"
    )
    val thumbColor by animateColorAsState(
        if (checked) thumbToggledColor else thumbNonToggledColor, label = "Thumb Color"
    )

    // The target is 1f when checked and -1f otherwise; the animated Alignment later places the
    // thumb inside the box.
    val thumbAlignment by animateAlignmentAsState(if (checked) 1f else -1f)

    // Clipping comes before background so the track colour fills only the rounded shape, and the
    // whole clipped box takes the tap.
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .clip(shape)
            .background(switchColor)
            .noRippleClickable { onCheckChanged(!checked) },
        contentAlignment = Alignment.TopStart
    ) {

        // Padding comes first, so fillMaxHeight makes the thumb the track height minus
        // thumbPadding on each side. The shadow uses the track's shape, and the null description
        // gives the icon no spoken label.
        Icon(
            Icons.Filled.Circle,
            null,
            Modifier
                .padding(thumbPadding)
                .fillMaxHeight()
                .align(thumbAlignment)
                .shadow(elevation = thumbElevation, shape = shape, ambientColor = shadowColor, spotColor = shadowColor),
            tint = thumbColor
        )
    }
}
