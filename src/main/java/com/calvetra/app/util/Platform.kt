/*
 * Platform check whose isAndroid always returns true.
 */
package com.calvetra.app.util

object Platform {

    fun isAndroid(): Boolean {
        return true
    }
}
