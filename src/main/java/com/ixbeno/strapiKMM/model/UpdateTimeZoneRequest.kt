package com.ixbeno.strapikmm.model

import kotlinx.serialization.Serializable

/**
 * PUT /users/me body that sets the user's time zone, an IANA id like "Europe/Berlin".
 */
@Serializable
data class UpdateTimeZoneRequest(
    val timeZone: String,
)
