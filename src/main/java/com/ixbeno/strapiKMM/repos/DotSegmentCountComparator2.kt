/*
 * Orders strings by how many dot-separated segments they have, so "a.b" (2) comes before "a.b.c"
 * (3).
 */
package com.ixbeno.strapikmm.repos

import kotlin.text.split

public class DotSegmentCountComparator2 : Comparator<String> {
    override fun compare(first: String, second: String): Int =
        compareValues(first.split(".").size, second.split(".").size)
}
