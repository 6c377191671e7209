package com.ixbeno.strapikmm.repos

import kotlin.comparisons.compareValues

// Orders key paths by their number of dot-separated segments.
internal class AuthRepositoryExchangeFirebaseToken3Comparator<T> : Comparator<T> {
  /**
   * Fewer segments sort first: "a.b" (2) before "a.b.c" (3).
   */
  public override fun compare(a: T, b: T): Int {
    return compareValues((a as String).split(".").size, (b as String).split(".").size)
  }
}
