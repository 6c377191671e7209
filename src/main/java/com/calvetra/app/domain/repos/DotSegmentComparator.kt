/*
 * Orders dotted path strings by their number of "."-separated segments, fewest first.
 */
package com.calvetra.app.domain.repos

class DotSegmentComparator : java.util.Comparator<String> {
    override fun compare(first: String, second: String) =
        (first.split(".").size).compareTo(second.split(".").size)
}
