/*
 * Orders strings only by their count of dot-separated parts, so "1.2" comes before "1.2.3".
 */
package com.calvetra.app.domain.repos

class CheckoutVersionComparator<T> : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return compareValues(
            o1.split(".").size,
            o2.split(".").size
        )
    }

}
