/*
 * Orders strings by their number of dot-separated segments, fewest first.
 */
package com.ixbeno.strapikmm.repos

internal class DotCountComparator1<T> : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return compareValues(o1.split(".").size, o2.split(".").size)
    }
}
