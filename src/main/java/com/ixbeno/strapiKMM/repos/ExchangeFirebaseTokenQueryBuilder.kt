package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

/**
 * Query builder that adds nothing to the request.
 */
val ExchangeFirebaseTokenQueryBuilder = object : (StrapiQueryBuilder) -> Unit {
    // Leaves the builder untouched, so the request carries no extra query parameters.
    override fun invoke(builder: StrapiQueryBuilder) {
    }
}
