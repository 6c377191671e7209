package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

// Default request configuration: leaves the builder unchanged.
object StrapiServicePatch : (StrapiRequestBuilder) -> Unit {
    /**
     * Makes no changes, so the request keeps whatever the builder already holds.
     */
    override fun invoke(builder: StrapiRequestBuilder) {
    }
}
