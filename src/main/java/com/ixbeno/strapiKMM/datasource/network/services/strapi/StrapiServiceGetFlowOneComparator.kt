package com.ixbeno.strapikmm.datasource.network.services.strapi

// Orders dotted paths by their number of segments.
class StrapiServiceGetFlowOneComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        // Equal counts return 0, so "a.b" ties "x.y"; "a.b" precedes "a.b.c".
        val aSegments = a.split(".")
        val bSegments = b.split(".")
        return compareValues(aSegments.size, bSegments.size)
    }
}
