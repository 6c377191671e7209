/*
 * Orders strings by how many dot-separated segments they have, fewest first, and treats equal
 * counts as equal.
 */
package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

class SegmentCountComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        val aSegs = a.split(".").size
        val bSegs = b.split(".").size
        return compareValues(aSegs, bSegs)
    }
}
