/*
 * Resolves a Firebase Dynamic Link URL to its target link by wrapping the callback-based task in a
 * suspend function that returns the link string or throws.
 */
package com.ixbeno.strapikmm.deeplink

import android.net.Uri
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object DeepLinkProcessor {

    @Throws(Exception::class)
    suspend fun process(url: String): String {
        return suspendCancellableCoroutine { cont ->
            val fireDynamicLinks = Firebase.dynamicLinks

            fireDynamicLinks.getDynamicLink(Uri.parse(url)).addOnSuccessListener {
                // A null result, or one without a link, resumes with IllegalStateException instead
                // of a value.
                it?.link?.let {
                    cont.resume(it.toString())
                } ?: cont.resumeWithException(IllegalStateException("No link found for $url"))
            }.addOnFailureListener {
                // The task's own failure becomes the exception thrown by process.
                cont.resumeWithException(it)
            }
        }
    }

}
