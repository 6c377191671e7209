/*
 * Orders strings by their count of dot-separated segments, fewest first, so "a.b" comes before
 * "a.b.c".
 */
package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

internal class AuthRepositoryOverrideCurrentUserComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(a.split('.').size,
        b.split('.').size)
}
