package com.calvetra.app.presentation.resources

import com.calvetra.app.MR

import dev.icerock.moko.resources.ImageResource

class JomImageResources : ImageResources {
    override val logo: ImageResource = MR.images.ic_jom_logo
    override val homeTab: ImageResource = MR.images.ic_jom_small_logo
    /**
     * Here homeTab, homeToolbarLogo and toolbarLogo all share the small logo. Calvetra gives
     * homeToolbarLogo the full logo instead.
     */
    override val homeToolbarLogo: ImageResource = MR.images.ic_jom_small_logo
    override val toolbarLogo: ImageResource = MR.images.ic_jom_small_logo
    override val donationHeader: ImageResource = MR.images.img_jom_donation_header
    override val imagePlaceholder: ImageResource = MR.images.img_jom_placeholder
}
