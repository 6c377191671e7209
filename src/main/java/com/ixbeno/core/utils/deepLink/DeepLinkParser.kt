/*
 * Declared as a fun interface, so a parser can be passed as a lambda over the URL string.
 */
package com.ixbeno.core.utils.deepLink

fun interface DeepLinkParser {
    /** The link read from url, or null when url is not one this parser knows. */
    fun parse(url: String): DeepLink?
}
