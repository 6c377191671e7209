/*
 * An empty StrapiRequestBuilder lambda that leaves every request setting at its default.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

val StrapiServiceGetDefaultHttpResponse: StrapiRequestBuilder.() -> Unit = {}
