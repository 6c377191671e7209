/*
 * A request-builder action that leaves the builder unchanged, usable wherever a
 * (StrapiRequestBuilder) -> Unit is expected.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

object EmptyHttpResponseRequestBuilderAction : (StrapiRequestBuilder) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") builder: StrapiRequestBuilder) {
        // Do nothing.
    }
}
