/*
 * Two plain mutable globals whose defaults log nothing and hide actual error messages. A write is
 * seen process-wide.
 */
package com.ixbeno.strapikmm.datasource.network

/**
 * Process-wide network settings, set once when the StrapiService is created.
 */
object NetworkLogConfiguration {
    var logLevel: NetworkLogLevel = NetworkLogLevel.NONE
    var shouldShowActualErrorMessages: Boolean = false
}
