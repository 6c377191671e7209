/*
 * Orders strings by their number of dot-separated segments, so "id" sorts before "data.id".
 */
package com.calvetra.app.domain.repos

import java.util.Comparator

class SetCartToDigitalWalletComparator<T> : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        val aPath = o1!!.split(".").size
        val bPath = o2!!.split(".").size
        return compareValues(aPath, bPath)
    }
}
