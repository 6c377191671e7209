/*
 * Orders strings by how many dot-separated segments each contains.
 */
package com.calvetra.app.domain.repos

import java.util.Comparator

class AddPaymentMethodComparator<T> : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return compareValues(o1!!.split(".").size, o2!!.split(".").size)
    }

}
