/*
 * Request-builder lambda whose invoke does nothing, for calls that need no extra request
 * configuration.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

internal object EmptyStrapiRequestBuilder : (StrapiRequestBuilder) -> Unit {
    override fun invoke(builder: StrapiRequestBuilder) {
        // No operation
    }
}
