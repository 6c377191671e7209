package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

// Default request configuration for post: leaves the builder untouched
internal object StrapiServicePostBuilder : (StrapiRequestBuilder) -> Unit {
    /**
     * Applies no settings, so the request keeps the builder's defaults.
     */
    override fun invoke(builder: StrapiRequestBuilder) {
    }
}
