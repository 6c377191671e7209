package com.ixbeno.strapikmm.repos

// Orders keys by the number of dot-separated segments they contain.
class AuthRepositorySignInWithAppleExchangeFirebaseToken2Comparator : Comparator<String> {
  /**
   * Ties give 0, and "a.b" against "c" gives a positive result.
   */
  override fun compare(first: String, second: String): Int =
    compareValues(first.split(".").size, second.split(".").size)
}
