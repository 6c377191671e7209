/*
 * Supplies a request-configuring function that leaves the given StrapiRequestBuilder unchanged.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

internal object GetRequestConfigurer : (StrapiRequestBuilder) -> Unit {
    override fun invoke(builder: StrapiRequestBuilder) {}
}
