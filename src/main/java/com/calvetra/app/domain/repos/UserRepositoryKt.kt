/*
 * Exposes UserRepository's class reference and a query helper that populates the "image" relation.
 */
package com.calvetra.app.domain.repos

import com.ixbeno.strapikmm.datasource.network.StrapiQueryBuilder
import kotlin.reflect.KClass

val Class: KClass<UserRepository> = UserRepository::class

private fun StrapiQueryBuilder.populateUserAttributes() {
    populate("image")
}
