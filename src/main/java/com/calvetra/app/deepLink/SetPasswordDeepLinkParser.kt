/*
 * Builds a set-password deep link from the token in a URL's query string.
 */
package com.calvetra.app.deepLink

import com.ixbeno.core.utils.deepLink.DeepLink
import com.ixbeno.core.utils.deepLink.DeepLinkParser
import io.ktor.http.Url

object SetPasswordDeepLinkParser: DeepLinkParser {
    override fun parse(url: String): DeepLink? {
        val parsedUrl = Url(url)
        // A URL with no passwordToken query parameter yields null; "?passwordToken=abc" gives the
        // token "abc".
        val passwordToken = parsedUrl.parameters["passwordToken"] ?: return null
        return SetPasswordDeepLink(passwordToken = passwordToken)
    }
}
