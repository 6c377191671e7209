/*
 * A mutable holder pairs a Google Pay launcher with readiness and result callbacks that may be
 * null.
 */
package com.calvetra.app.util

import com.stripe.android.googlepaylauncher.GooglePayLauncher

class StripeOptions(var googleLauncher : GooglePayLauncher?) {
    var onReady: ((Boolean) -> Unit)? = null
    var onResult: ((GooglePayLauncher.Result) -> Unit)? = null
}
