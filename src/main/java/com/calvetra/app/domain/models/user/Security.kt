/*
 * Carries the IsAdmin flag, which stays null when serialized input omits it.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Security(
    @SerialName("IsAdmin") val isAdmin: Boolean? = null
)
