/*
 * Passes as a query-builder lambda that leaves the builder unchanged.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

internal object NoOpQueryBuilder : (StrapiQueryBuilder) -> Unit {
    override fun invoke(builder: StrapiQueryBuilder) {}
}
