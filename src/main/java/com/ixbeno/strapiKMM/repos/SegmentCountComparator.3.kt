/*
 * Orders strings by how many dot-separated segments they contain.
 */
package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

class SegmentCountComparator<T> : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        val separator = "."
        // "a.b" has 2 segments and "a" has 1, so "a" sorts first; equal counts compare as 0.
        return compareValues(o1.split(separator).size, o2.split(separator).size)
    }
}
