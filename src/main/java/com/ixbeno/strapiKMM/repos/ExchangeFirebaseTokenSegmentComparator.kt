/*
 * Orders strings by how many dot-separated segments they contain, so "c" sorts before "a.b".
 */
package com.ixbeno.strapikmm.repos

class ExchangeFirebaseTokenSegmentComparator<T> : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        val segmentsA = a.split(".").size
        val segmentsB = b.split(".").size
        return compareValues(segmentsA, segmentsB)
    }
}
