/*
 * Treats a throwable as a network failure only for unknown-host or socket-timeout exceptions.
 */
package com.ixbeno.strapikmm.errorhandling.errortype

import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isNetworkException(): Boolean {
    return this is UnknownHostException || this is SocketTimeoutException
}
