/*
 * Query builder function that adds nothing, for calls needing no query options.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

internal object EmptyStrapiQueryBuilder : (StrapiQueryBuilder) -> Unit {
    override fun invoke(strapiQueryBuilder: StrapiQueryBuilder) {}
}
