package com.ixbeno.strapikmm.datasource.network.services.strapi

/**
 * Custom comparator to order split parts of string namespaces.
 * Sort by length (number of parts) as opposed to by literal value.
 */
internal class PartCountComparator<T> : Comparator<String> {
    /**
     * Only the dot-separated segment counts are compared, so "a.b" and "x.y" compare equal.
     */
    override fun compare(o1: String, o2: String): Int {
        val first = o1.split(".").size
        val second = o2.split(".").size
        return compareValues(first, second)
    }
}
