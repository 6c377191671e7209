package com.calvetra.app.domain.repos

import kotlin.comparisons.compareValues

// Orders dotted key paths by their number of segments
class PauseRecurringDonationComparator : Comparator<String> {
    override fun compare(first: String, second: String): Int {
        // Only segment counts are compared: "a" sorts before "a.b.c" (1 vs 3), and "a.b" equals
        // "x.y".
        return compareValues(first.split(".").size, second.split(".").size)
    }
}
