package com.ixbeno.strapikmm.repos

// Orders dotted key paths by their number of segments
internal class SegmentCountComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        val segments1 = o1.split('.').size
        val segments2 = o2.split('.').size
        // For example, "a.b" (2 segments) sorts before "a.b.c" (3).
        return compareValues(segments1, segments2)
    }
}
