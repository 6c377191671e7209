/*
 * Supplies a query-builder callback that leaves any StrapiQueryBuilder unchanged, for calls that
 * require a builder lambda.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

object NoOpQueryBuilder : (StrapiQueryBuilder) -> Unit {
    override fun invoke(p1: StrapiQueryBuilder) {
        //no-op
    }
}
