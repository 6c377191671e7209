/*
 * Orders strings by how many dot-separated segments they have, so "x" sorts before "x.y".
 */
package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

internal class AuthRepositoryExchangeFirebaseTokenComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(a.split('.').size,
        b.split('.').size)
}
