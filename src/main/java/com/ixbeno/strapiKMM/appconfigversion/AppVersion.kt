package com.ixbeno.strapikmm.appconfigversion

import kotlinx.serialization.Serializable

/**
 * The versions published for one client: below minimumVersion an update is required, below
 * recommendedVersion it is offered.
 */
@Serializable
data class AppVersion(
    val client: AppClient,
    val minimumVersion: String,
    val recommendedVersion: String,
    val message: String? = null,
)
