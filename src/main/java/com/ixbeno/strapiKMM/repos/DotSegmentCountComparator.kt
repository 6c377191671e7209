package com.ixbeno.strapikmm.repos

import java.util.Comparator

/**
 * Orders field names by the number of their '.'-separated parts, fewest first.
 */
class DotSegmentCountComparator<T> : Comparator<String> {
    /**
     * For example, "a.b.c" against "d" compares 3 to 1, so "d" comes first.
     */
    override fun compare(o1: String, o2: String): Int =
        o1.split(".").size compareTo o2.split(".").size
}
