package com.ixbeno.strapikmm.datasource.network.services.strapi

// Orders dotted paths by their number of segments.
class StrapiServiceGetFlowPagedComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        // A trailing dot adds an empty segment, so "a." counts as two.
        val aSegments = a.split(".")
        val bSegments = b.split(".")
        return compareValues(aSegments.size, bSegments.size)
    }
}
