package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

/**
 * A no-op action for [StrapiQueryBuilder] configuration.
 */
val EmptyStrapiQueryBuilderAction: StrapiQueryBuilder.() -> Unit = {}
