/*
 * Orders dotted path strings by the number of dot-separated segments, so "a" sorts before "a.b".
 */
package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

internal class SegmentCountComparator<T> : Comparator<Any> {
  override fun compare(o1: Any, o2: Any): Int {
    val firstCount = (o1 as String).split(".").size
    val secondCount = (o2 as String).split(".").size
    return compareValues(firstCount, secondCount)
  }
}
