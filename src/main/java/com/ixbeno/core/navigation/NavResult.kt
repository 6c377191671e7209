package com.ixbeno.core.navigation

/**
 * What a screen hands back when it closes with goBackWithResult: the closing screen's name and
 * its value.
 */
data class NavResult(val source: String?, val result: Any?)
