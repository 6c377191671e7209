package com.calvetra.app.domain.extensions

import com.ixbeno.core.utils.extensions.isValidUrl
import com.ixbeno.strapikmm.util.takeIfNotEmpty

// Relative image paths are resolved against the CMS image host
fun String.getValidImageUrl(): String?{
    // Empty strings give null rather than a bare host URL.
    return this.takeIfNotEmpty()?.let {
        it.takeIf { url -> url.isValidUrl() } ?: "https://cdn.media-host.example/hcms/${it}"
    }
}
