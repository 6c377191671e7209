package com.ixbeno.strapikmm.datasource.network.services.strapi

// Orders dotted paths by their number of segments.
class StrapiServiceGetFlowHttpDefaultOrderComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        // "a.b" (2 segments) sorts before "a.b.c" (3); equal counts compare as 0.
        val aSegments = a.split(".")
        val bSegments = b.split(".")
        return compareValues(aSegments.size, bSegments.size)
    }
}
