package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

/**
 * A no-op request builder lambda used by [StrapiService.getFlowHttpResponse].
 */
internal object FlowRequestConfigurer : (StrapiRequestBuilder) -> Unit {
    /**
     * Leaves the builder untouched, so the request is built purely from defaults.
     */
    override fun invoke(builder: StrapiRequestBuilder) = Unit
}
