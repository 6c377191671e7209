package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

// Default request configuration: leaves the builder unchanged.
val StrapiServiceGetFlowBuilder: StrapiRequestBuilder.() -> Unit = {
}
