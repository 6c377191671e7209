package com.ixbeno.strapikmm.datasource.network.services.strapi

// Orders dotted paths by their number of segments.
class StrapiServiceGetFlowHttpDefaultComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        // Only the dot count matters, not the text; equal counts compare as 0.
        val aSegments = a.split(".")
        val bSegments = b.split(".")
        return compareValues(aSegments.size, bSegments.size)
    }
}
