package com.ixbeno.strapikmm.repos

/** Orders names by their number of dot-separated segments, fewest first. */
internal class SegmentCountComparator<T> : Comparator<String> {
    /**
     * "a.b.c" counts 3 and "a" counts 1, so "a" sorts first; a name with no dots counts as one,
     * and equal counts compare as 0.
     */
    override fun compare(a: String, b: String): Int =
        kotlin.comparisons.compareValues(a.split(".").size, b.split(".").size)
}
