/*
 * Saves a session token from the "lwcrm-token" response header into secure preferences under
 * "access_token", either from a wrapped response or from raw Ktor headers. When the header is
 * absent, the stored token is left unchanged.
 */
package com.calvetra.app.domain.extensions

import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import io.ktor.http.Headers

fun <T> HttpResponse<T>.handleTokenHeader(kmmPreference: KmmPreference) {
    // The header name is matched ignoring case, and only the first of its values is saved.
    headers.entries.firstOrNull { it.key.equals("lwcrm-token", ignoreCase = true) }?.value?.firstOrNull()?.let { accessToken ->
        kmmPreference.putSecureString("access_token",accessToken)
    }
}

fun Headers.handleTokenHeader(kmmPreference: KmmPreference) {
    this["lwcrm-token"]?.let { accessToken ->
        kmmPreference.putSecureString("access_token",accessToken)
    }
}
