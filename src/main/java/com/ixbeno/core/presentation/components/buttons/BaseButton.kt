/*
 * Renders a Material3 button whose label, start and end icons and looping Lottie loading indicator
 * are all set by the caller's parameters. The enabled and isLoading flags decide whether the
 * Button accepts clicks, while isLoading and isDisabled choose whether containerColor or
 * disabledContainerColor is shown. Inside, a Box stacks the loading animation over a Row of icons
 * and text, and the animation and the text fade in opposite directions as isLoading changes. The
 * icons are not faded, so they stay visible while loading.
 */
package com.ixbeno.core.presentation.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.components.visibilities.FadeVisibility
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.orZero
import com.ixbeno.core.utils.extensions.rememberLottieComposition
import com.ixbeno.core.utils.extensions.tintIfNotNull
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.AssetResource

import io.github.alexzhirkevich.compottie.LottieAnimation
import io.github.alexzhirkevich.compottie.animateLottieCompositionAsState

/**
 * textColor, containerColor and iconColor have no defaults and must be passed in.
 * disabledContainerColor defaults to containerColor at 30% alpha, so an opaque red container gives
 * the same red at alpha 0.3 when dimmed.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: TextStyle = CoreTheme.typography.btnLabelMedium,
    textColor: Color,
    shape: Shape = CoreTheme.shapes.small,
    minHeight: Dp = CoreTheme.spacings.btnMinHeightNormal,
    containerColor: Color,
    disabledContainerColor: Color = containerColor.copy(alpha = 0.3f),
    border: BorderStroke? = null,
    iconSize: Dp = CoreTheme.spacings.iconLarge,
    iconColor: Color?,
    startIconPainter: Painter? = null,
    startIconVector: ImageVector? = null,
    endIconPainter: Painter? = null,
    endIconVector: ImageVector? = null,
    enabled: Boolean = true,
    isFullWidth: Boolean = false,
    isDisabled : Boolean = false,
    isLoading: Boolean = false,
    loadingAnimRes: AssetResource = MR.assets.loading_indicator_anim_json,
    contentSpacing: Dp = CoreTheme.spacings.paddingXLarge,
    elevation: Dp = CoreTheme.spacings.btnElevation,
    contentAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.btnPaddingHorizontal,
        vertical = CoreTheme.spacings.btnPaddingVertical
    ),
    onClick: () -> Unit = {},
){
    // Loading blocks clicks even when enabled is true, so onClick does not fire while isLoading is
    // set.
    val isBtnEnabled = enabled && !isLoading
    // While loading, the disabled button keeps its normal container color
    val isColorEnabled = isLoading
    // This value fills the Button's disabledContainerColor slot. A button disabled only by loading
    // is painted containerColor, while one turned off with enabled = false and not loading is
    // painted disabledContainerColor.
    val contentColor = when (isColorEnabled) {
        true -> {
            containerColor
        }

        false -> {
            disabledContainerColor
        }
    }

    // isDisabled only swaps the enabled-state color to disabledContainerColor and never touches
    // isBtnEnabled. A button with isDisabled = true and enabled = true therefore looks dimmed but
    // still calls onClick.
    val btnDisabledContainerColor =
        if (isDisabled) disabledContainerColor else containerColor

    // The minimum height adds the border width to minHeight, so a 1.dp border on a 48.dp minimum
    // gives at least 49.dp, and orZero supplies the border term when border is null. Default,
    // pressed and hovered elevations all get the same value, so the button keeps one elevation
    // when pressed or hovered.
    Button(
        modifier = (if (isFullWidth) modifier.fillMaxWidth() else modifier)
            .heightIn(min = border?.width.orZero() + minHeight),
        colors = ButtonDefaults.buttonColors(
            containerColor = btnDisabledContainerColor,
            disabledContainerColor = contentColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            hoveredElevation = elevation
        ),
        shape = shape,
        enabled = isBtnEnabled,
        border = border,
        contentPadding = contentPadding,
        onClick = onClick
    ) {
        // A null text becomes an empty string, so the Text child is still composed and still takes
        // part in the Row's spacing.
        val buttonText = text.orEmpty()

        // Centering both children in a Box overlays the animation and the Row at the same spot
        // instead of placing them side by side.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            FadeVisibility(
                visible = isLoading,
            ) {

                // The composition is requested only while this FadeVisibility content is composed,
                // and composition.value feeds both the progress state and the drawing.
                val composition = rememberLottieComposition(
                    assetResource = loadingAnimRes,
                )

                // Loop the loading animation indefinitely
                val progress = animateLottieCompositionAsState(
                    composition = composition.value,
                    iterations = Int.MAX_VALUE
                )

                LottieAnimation(
                    modifier = Modifier
                        .size(CoreTheme.spacings.btnLoadingSize),
                    composition = composition.value,
                    progress = { progress.value},
                )
            }

            // spacedBy puts contentSpacing between each pair of children and places the whole
            // group by contentAlignment, which is centered by default.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    space = contentSpacing,
                    alignment = contentAlignment
                )
            ) {

                // When both a vector and a painter are given for the start side, only the vector
                // is drawn.
                if (startIconVector != null) {

                    Image(
                        modifier = Modifier.size(iconSize),
                        imageVector = startIconVector,
                        colorFilter = tintIfNotNull(color = iconColor),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                } else if (startIconPainter != null) {

                    Image(
                        modifier = Modifier.size(iconSize),
                        painter = startIconPainter,
                        colorFilter = tintIfNotNull(color = iconColor),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                }

                // weight(1f, fill = false) lets the label shrink to leave room for the icons
                // without stretching when it is short. The label hides while loading, the reverse
                // of the animation above.
                FadeVisibility(
                    modifier = Modifier.weight(1F, fill = false),
                    visible = !isLoading
                ) {

                    Text(
                        text = buttonText,
                        color = textColor,
                        style = textStyle,
                        textAlign = TextAlign.Center,
                    )
                }

                // As on the start side, the end vector wins over the end painter.
                if (endIconVector != null) {

                    Image(
                        modifier = Modifier.size(iconSize),
                        imageVector = endIconVector,
                        colorFilter = tintIfNotNull(color = iconColor),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )

                } else if (endIconPainter != null) {

                    Image(
                        modifier = Modifier.size(iconSize),
                        painter = endIconPainter,
                        colorFilter = tintIfNotNull(color = iconColor),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
