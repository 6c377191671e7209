/*
 * Orders strings by dot-separated segment count, fewest first; equal counts compare equal.
 */
package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

class UpdateTimZoneComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(a.split(".").size, b.split(".").size)
}
