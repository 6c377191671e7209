package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

/** Query configuration for the current user; leaves the builder unchanged. */
object CurrentUserQuery : (StrapiQueryBuilder) -> Unit {
    /**
     * Adds nothing, so the request goes out with whatever the builder already holds.
     */
    override fun invoke(builder: StrapiQueryBuilder) {}
}
