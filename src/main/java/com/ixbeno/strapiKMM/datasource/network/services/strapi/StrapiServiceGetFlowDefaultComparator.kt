package com.ixbeno.strapikmm.datasource.network.services.strapi

// Orders dotted paths by their number of segments.
class StrapiServiceGetFlowDefaultComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        // An empty string or one without dots counts as one segment.
        val aSegments = a.split(".")
        val bSegments = b.split(".")
        return compareValues(aSegments.size, bSegments.size)
    }
}
