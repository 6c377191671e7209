// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), a link service: it knows
// no dynamic link, so every link resolves to itself.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task

object FirebaseDynamicLinks {
    fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData?> = Task(PendingDynamicLinkData(link))
}

class PendingDynamicLinkData(val link: Uri?)
