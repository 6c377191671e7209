/*
 * Serializable pairing of an UpdateType with an accompanying message string.
 */
package com.ixbeno.strapikmm.appconfigversion

import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateResult(
    val updateType: UpdateType,
    val message: String
)
