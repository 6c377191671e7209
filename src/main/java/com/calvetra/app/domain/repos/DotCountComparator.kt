/*
 * Orders strings by how many dot-separated segments they contain, fewest first.
 */
package com.calvetra.app.domain.repos

import kotlin.comparisons.compareValues

class DotCountComparator: Comparator<String> {
    override fun compare(o1: String, o2: String): Int =
        compareValues(o1.split(".").size, o2.split(".").size)
}
