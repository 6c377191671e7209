// Stand-in for Firebase Authentication's email-link settings (dev.gitlive.firebase.auth), with the
// parameter names its callers use.
package dev.gitlive.firebase.auth

data class ActionCodeSettings(
    val url: String,
    val androidPackageName: AndroidPackageName? = null,
    val dynamicLinkDomain: String? = null,
    val handleCodeInApp: Boolean = false,
    val iOSBundleId: String? = null,
)

data class AndroidPackageName(
    val packageName: String,
    val installIfNotAvailable: Boolean = true,
    val minimumVersion: String? = null,
)
