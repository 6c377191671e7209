package com.calvetra.app.deepLink

/**
 * Passed to coreModule as deepLinkParsers; each key is a URL path string.
 */
val DEEP_LINK_PARSERS = mapOf(
    "/set-password" to SetPasswordDeepLinkParser
)
