/*
 * Displays a remote image through Coil's AsyncImage with theme-driven shadow, clipping,
 * background, border and an optional shimmer. The composable first resolves each of the
 * placeholder, error and fallback slots to a painter, then builds a remembered image request, and
 * tracks a loading flag that the success and error callbacks clear. That flag selects between
 * shimmer styling and the normal background in the modifier chain.
 */
package com.ixbeno.core.presentation.components.images

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.ixbeno.core.presentation.models.ImageUIModel
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.backgroundIfNotNull
import com.ixbeno.core.utils.extensions.borderIfNotNull
import com.ixbeno.core.utils.extensions.clipIfNotNull
import com.ixbeno.core.utils.extensions.shadowIfNotNull
import com.ixbeno.core.utils.extensions.shimmerIf
import com.ixbeno.strapikmm.util.applyIf

/**
 * Passed to Coil's crossfade, which takes the duration in milliseconds.
 */
const val DEFAULT_IMAGE_CROSS_FADE_DURATION = 200

/**
 * When both url and model are given, url wins; the model's data is only used when url is null.
 */
@Composable
fun AppImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    model: ImageUIModel? = null,
    placeholder: Painter? = null,
    placeholderVector: ImageVector? = null,
    error: Painter? = null,
    errorVector: ImageVector? = null,
    fallback: Painter? = null,
    fallbackVector: ImageVector? = null,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    shape: Shape? = null,
    border: BorderStroke? = null,
    elevation: Dp = CoreTheme.spacings.appImage.elevation,
    backgroundColor: Color? = null,
    filterQuality: FilterQuality = FilterQuality.Medium,
    crossfade: Boolean = true,
    showShimmer: Boolean = false,
    shimmerColor: Color = CoreTheme.colors.appImagesColors.shimmerLoading,
    crossfadeDuration: Int = DEFAULT_IMAGE_CROSS_FADE_DURATION,
) {
    // A supplied Painter takes priority over its vector counterpart, which is turned into a
    // painter only when no Painter was passed.
    val placeholderPainter = placeholder ?: placeholderVector?.let { rememberVectorPainter(it) }
    val errorPainter = error ?: errorVector?.let { rememberVectorPainter(it) }
    val fallbackPainter = fallback ?: fallbackVector?.let { rememberVectorPainter(it) }
    // Starts true only when a shimmer was requested, and the success and error callbacks set it to
    // false. Because remember has no key, a later change to showShimmer does not reset it.
    var isLoading by remember {
        mutableStateOf(showShimmer)
    }
    val context = LocalContext.current
    // The request is rebuilt only when url or the model's data changes, so changing crossfade or
    // crossfadeDuration alone keeps the old request.
    val request = remember(url, model?.data) {
        // The disk cache is enabled and the memory cache disabled, so a re-entered image is read
        // back from disk rather than from memory.
        ImageRequest.Builder(context).data(url ?: model?.data)
            .diskCachePolicy(CachePolicy.ENABLED).memoryCachePolicy(CachePolicy.DISABLED)
            .applyIf(crossfade) { crossfade(crossfadeDuration) }
            .build()
    }
    // Error and fallback fall back to the placeholder painter, and they still do so when
    // showShimmer hides the placeholder during loading.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        onSuccess = { isLoading = false },
        onError = { isLoading = false },
        modifier = modifier
            .shimmerIf(isLoading)
            .shadowIfNotNull(elevation, shape ?: RectangleShape)
            .clipIfNotNull(shape)
            .let { if (isLoading) it.background(shimmerColor) else it.backgroundIfNotNull(backgroundColor) }
            .backgroundIfNotNull(backgroundColor)
            .borderIfNotNull(border, shape ?: RectangleShape),
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
        // The shimmer replaces the placeholder while loading
        placeholder = placeholderPainter.takeIf { !showShimmer },
        error = errorPainter ?: placeholderPainter,
        fallback = fallbackPainter ?: placeholderPainter,

        )
}
