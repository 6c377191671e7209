/*
 * A StrapiQueryBuilder block, usable as a function value, that adds nothing.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

object UpdateUserDataQuery : (StrapiQueryBuilder) -> Unit {

    override fun invoke(query: StrapiQueryBuilder) {
    }

}
