/*
 * An empty query-builder lambda, so applying it leaves the StrapiQueryBuilder unchanged.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

internal val AuthRepositoryOverrideCurrentUser: StrapiQueryBuilder.() -> Unit = {
}
