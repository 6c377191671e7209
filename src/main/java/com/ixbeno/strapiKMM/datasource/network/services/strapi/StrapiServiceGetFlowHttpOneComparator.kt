package com.ixbeno.strapikmm.datasource.network.services.strapi

// Orders dotted paths by their number of segments.
class StrapiServiceGetFlowHttpOneComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        // Splitting "a..b" yields three segments, since empty pieces are kept.
        val aSegments = a.split(".")
        val bSegments = b.split(".")
        return compareValues(aSegments.size, bSegments.size)
    }
}
