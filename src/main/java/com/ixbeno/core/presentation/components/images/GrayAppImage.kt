/*
 * Wraps AppImage and always supplies the shared gray placeholder resource as its placeholder.
 * Callers give the image source as url or model, along with optional painters or vectors, and
 * styling and crossfade settings; these are forwarded under AppImage's own parameter names. The
 * elevation and shimmer color defaults are read from CoreTheme, so they resolve from whatever
 * theme is active where this is composed.
 */
package com.ixbeno.core.presentation.components.images

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.models.ImageUIModel
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.compose.painterResource

@Composable
fun GrayAppImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    model: ImageUIModel? = null,
    painter: Painter? = null,
    imageVector: ImageVector? = null,
    fallbackPainter: Painter? = null,
    fallbackVector: ImageVector? = null,
    alignment: Alignment = Alignment.Center,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    description: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    shape: Shape? = null,
    border: BorderStroke? = null,
    elevation: Dp = CoreTheme.spacings.grayAppImage.elevation,
    color: Color? = null,
    filterQuality: FilterQuality = FilterQuality.Medium,
    crossfade: Boolean = true,
    clip: Boolean = false,
    shimmerColor: Color = CoreTheme.colors.appImagesColors.shimmerLoading,
    durationMillis: Int = DEFAULT_IMAGE_CROSS_FADE_DURATION
) {
    // The names change on the way through: painter and imageVector become error and errorVector,
    // and fallbackPainter becomes fallback. Description becomes contentDescription, color becomes
    // backgroundColor, and durationMillis becomes crossfadeDuration. Keep this mapping in mind
    // when reading AppImage's handling of a failed or missing load.
    AppImage(
        modifier = modifier,
        model = model,
        placeholder = painterResource(MR.images.img_gray_placeholder),
        url = url,
        fallback = fallbackPainter,
        error = painter,
        errorVector = imageVector,
        fallbackVector = fallbackVector,
        contentDescription = description,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        shape = shape,
        border = border,
        elevation = elevation,
        backgroundColor = color,
        filterQuality = filterQuality,
        crossfade = crossfade,
        shimmerColor = shimmerColor,
        crossfadeDuration = durationMillis
    )
}
