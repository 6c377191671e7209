/*
 * Writes debug-level messages to the Android log; a per-call tag replaces the default.
 */
package com.ixbeno.strapikmm.util

import android.util.Log

/**
 * Writes to the Android log under tag (or the tag given to log).
 */
class Logger(private val tag: String) {
    fun log(message: String, logFirebaseBreadcrumb: Boolean = false, tag: String? = null) {
        Log.d(tag ?: this.tag, message)
    }
}
