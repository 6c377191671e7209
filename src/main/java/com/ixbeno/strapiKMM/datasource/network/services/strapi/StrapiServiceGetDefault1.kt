/*
 * Default request configuration for StrapiService.get, a lambda that changes nothing.
 */
package com.ixbeno.strapikmm.datasource.network.services.strapi

import com.ixbeno.strapikmm.datasource.network.StrapiRequestBuilder

val StrapiServiceGetDefault: StrapiRequestBuilder.() -> Unit = {}
