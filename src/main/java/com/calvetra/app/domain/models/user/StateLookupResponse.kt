package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * City and state found for a postal code; state is an ISO2 code.
 */
@Serializable
data class StateLookupResponse(
    @SerialName("City") val city: String? = null,
    @SerialName("State") val state: String? = null
)
