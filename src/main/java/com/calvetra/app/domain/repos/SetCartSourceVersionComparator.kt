/*
 * Orders strings by their number of dot-separated segments, so "a" sorts before "a.b".
 */
package com.calvetra.app.domain.repos

import java.util.Comparator

import kotlin.comparisons.compareValues

class SetCartSourceVersionComparator<T> : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        return compareValues(o1.split(".").size, o2.split(".").size)
    }
}
