/*
 * A stateless no-op builder action, so passing it leaves a StrapiRequestBuilder as constructed.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

object EmptyStrapiRequestBuilderAction : (StrapiRequestBuilder) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") builder: StrapiRequestBuilder) {
        // empty
    }
}
