/*
 * Maps each ImageResources slot to a Calvetra image from the generated MR resources, so screens
 * reading through that interface show Calvetra artwork.
 */
package com.calvetra.app.presentation.resources

import com.calvetra.app.MR

import dev.icerock.moko.resources.ImageResource

class CalvetraImageResources : ImageResources {
    override val logo: ImageResource = MR.images.ic_calvetra_logo
    /**
     * The small logo serves homeTab and toolbarLogo, and the full logo serves both logo slots.
     */
    override val homeTab: ImageResource = MR.images.ic_calvetra_small_logo
    override val homeToolbarLogo: ImageResource = MR.images.ic_calvetra_logo
    override val toolbarLogo: ImageResource = MR.images.ic_calvetra_small_logo
    override val donationHeader: ImageResource = MR.images.img_calvetra_donation_header
    override val imagePlaceholder: ImageResource = MR.images.img_calvetra_placeholder
}
