/*
 * Collects query pairs: populate adds one "populate" pair per field, so populate("image",
 * "author") adds two.
 */
package com.ixbeno.strapikmm.datasource.network

/**
 * Builds the Strapi query parameters of a request, e.g. populate=image.
 */
class StrapiQueryBuilder {
    internal val queries = mutableListOf<Pair<String, String>>()

    fun populate(vararg fields: String) {
        fields.forEach { queries.add("populate" to it) }
    }
}
