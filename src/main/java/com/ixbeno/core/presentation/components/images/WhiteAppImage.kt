/*
 * Shows an image through AppImage, always using the white placeholder image from the shared
 * resources while the model loads, and renames its own parameters onto AppImage's. The caller's
 * painter and imageVector become AppImage's error images, while fallbackPainter and fallbackVector
 * become its fallback images. The scale, animate and durationMillis parameters map to
 * contentScale, crossfade and crossfadeDuration. The default elevation and shimmer color are read
 * from CoreTheme when the composable runs.
 */
package com.ixbeno.core.presentation.components.images

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.models.ImageUIModel
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.coreApp.MR
import dev.icerock.moko.resources.compose.painterResource

/**
 * A wrapper composable that uses [AppImage] with the white placeholder image.
 *
 * All parameters are passed directly to [AppImage].
 */
@Composable
fun WhiteAppImage(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    model: ImageUIModel? = null,
    painter: Painter? = null,
    imageVector: ImageVector? = null,
    fallbackPainter: Painter? = null,
    fallbackVector: ImageVector? = null,
    alignment: Alignment = Alignment.Center,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    testTag: String? = null,
    scale: ContentScale = ContentScale.Crop,
    shape: Shape? = null,
    border: BorderStroke? = null,
    elevation: Dp = CoreTheme.spacings.whiteAppImage.elevation,
    tint: Color? = null,
    filterQuality: FilterQuality = FilterQuality.Medium,
    animate: Boolean = true,
    circular: Boolean = false,
    shimmerColor: Color = CoreTheme.colors.appImagesColors.shimmerLoading,
    durationMillis: Int = DEFAULT_IMAGE_CROSS_FADE_DURATION,
) {
    // Three arguments are derived here rather than passed as given. The test tag is added to the
    // modifier only when testTag is non-null. An explicit colorFilter wins over tint, and tint
    // becomes ColorFilter.tint only when colorFilter is null. Setting circular to true replaces
    // any given shape with CircleShape, so a shape passed together with circular = true is
    // ignored.
    AppImage(
        modifier = if (testTag != null) modifier.testTag(testTag) else modifier,
        contentDescription = contentDescription,
        model = model,
        placeholder = painterResource(MR.images.img_white_placeholder),
        error = painter,
        errorVector = imageVector,
        fallback = fallbackPainter,
        fallbackVector = fallbackVector,
        alignment = alignment,
        contentScale = scale,
        alpha = alpha,
        colorFilter = colorFilter ?: tint?.let { ColorFilter.tint(it) },
        shape = if (circular) CircleShape else shape,
        border = border,
        elevation = elevation,
        filterQuality = filterQuality,
        crossfade = animate,
        shimmerColor = shimmerColor,
        crossfadeDuration = durationMillis,
    )
}
