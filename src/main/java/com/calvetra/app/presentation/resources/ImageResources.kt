package com.calvetra.app.presentation.resources

import dev.icerock.moko.resources.ImageResource

/**
 * Screens read images through this interface so the Jom and Calvetra sets can be swapped.
 */
interface ImageResources {
    val logo: ImageResource
    val homeTab: ImageResource
    val homeToolbarLogo: ImageResource
    val toolbarLogo: ImageResource
    val donationHeader: ImageResource
    val imagePlaceholder: ImageResource
}
