/*
 * Wraps the core AppImage composable so that an image loaded from a url gets one placeholder
 * painter. By default that painter is the imagePlaceholder of the Koin-injected ImageResources,
 * unless the caller passes another resource.
 */
package com.calvetra.app.presentation.components.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import com.calvetra.app.presentation.resources.ImageResources
import com.ixbeno.core.presentation.components.images.AppImage as CoreAppImage
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource
import org.koin.compose.koinInject

/**
 * Supports:
 * - Local resources as a placeholder
 * - Url
 */
@Composable
fun AppImage(
    modifier: Modifier = Modifier,
    url: String?,
    scale: ContentScale = ContentScale.Crop,
    shape: Shape? = null,
    forceRefresh: Boolean = false,
    includeToken: Boolean = true,
    resources: ImageResources = koinInject(),
    resource: ImageResource? = resources.imagePlaceholder
) {
    // The same painter is shown while loading, on error and as fallback
    val imagePlaceholder = resource?.let { painterResource(it) }
    // A null resource passes null for placeholder, error and fallback alike. Scale and shape are
    // forwarded unchanged.
    CoreAppImage(
        modifier = modifier,
        url = url,
        placeholder = imagePlaceholder,
        error = imagePlaceholder,
        fallback = imagePlaceholder,
        contentScale = scale,
        shape = shape,
    )
}
