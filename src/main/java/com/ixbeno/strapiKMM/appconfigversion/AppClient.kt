/*
 * Lists client platforms; each constant serializes as a lowercase name that matches its client
 * string.
 */
package com.ixbeno.strapikmm.appconfigversion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppClient(val client: String) {
    @SerialName("ios")
    IOS("ios"),

    @SerialName("android")
    ANDROID("android")
}
