package com.ixbeno.strapikmm.repos

/**
 * A comparator that sorts keys by quantity of JSON path segments.
 * It prefers less-nested paths (like "id") to more-nested paths (like "relation.id").
 */
class DottedSegmentComparator3<T> : Comparator<String> {
    /**
     * Equal segment counts compare as 0. "a.b" (2 segments) sorts after "id" (1).
     */
    override fun compare(o1: String, o2: String): Int {
        // Compare the number of segments in each path string.
        return compareValues(o1.split(".").size, o2.split(".").size)
    }
}
