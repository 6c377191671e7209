package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

// orders names by their number of dot-separated segments
internal class DotSegmentCountComparator<T> : Comparator<String> {

    /**
     * "a.b" (2 segments) sorts before "a.b.c" (3); equal counts keep their input order.
     */
    override fun compare(o1: String, o2: String): Int {
        val o1Fragments = o1.split(".").size
        val o2Fragments = o2.split(".").size

        // fewest segments first
        return compareValues(o1Fragments, o2Fragments)
    }
}
