package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

// Request builder that leaves the request unchanged
object StrapiServicePut2 : (StrapiRequestBuilder) -> Unit {
    /**
     * Adds nothing, so the request is built from defaults only.
     */
    override fun invoke(builder: StrapiRequestBuilder) {
    }
}
