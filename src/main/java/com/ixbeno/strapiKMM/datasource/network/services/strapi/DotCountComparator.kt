package com.ixbeno.strapikmm.datasource.network.services.strapi

import kotlin.comparisons.compareValues

/**
 * Comparator that sort strings based on number of delimiter (.) inside the string
 */
class DotCountComparator: Comparator<String> {
    /**
     * Fewer dots sort first: "a" (1 part) before "a.b.c" (3 parts). Equal counts compare as 0.
     */
    override fun compare(a: String, b: String): Int {
        return compareValues(a.split(".").size, b.split(".").size)
    }

}
