/*
 * Orders dotted strings only by their count of dot-separated segments, so "a" sorts before "a.b"
 * and "x.y" ties with "a.b".
 */
package com.calvetra.app.domain.repos

import java.util.Comparator
import kotlin.comparisons.compareValues

internal class VersionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val firstVersion = (o1 as String).split(".")
        val secondVersion = (o2 as String).split(".")

        return compareValues(firstVersion.size, secondVersion.size)
    }
}
