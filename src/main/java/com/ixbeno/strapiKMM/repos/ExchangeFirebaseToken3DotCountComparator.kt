/*
 * Orders strings by how many dot-separated segments they split into, fewest first; equal counts
 * tie.
 */
package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

class ExchangeFirebaseToken3DotCountComparator : Comparator<String> {
    override fun compare(
        o1: String,
        o2: String
    ): Int = compareValues(
        o1.split(".").size,
        o2.split(".").size,
    )
}
