/*
 * A no-op query builder function, used as the default so callers can skip query customization.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder

@PublishedApi
internal object EmptyQueryBuilder : (StrapiQueryBuilder) -> Unit {
  override fun invoke(builder: StrapiQueryBuilder) {}
}
