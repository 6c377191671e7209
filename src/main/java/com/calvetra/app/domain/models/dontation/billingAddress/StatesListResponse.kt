/*
 * Decodes the states list reply; a missing States key leaves states null, not empty.
 */
package com.calvetra.app.domain.models.dontation.billingAddress

import com.calvetra.app.domain.models.user.StateDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatesListResponse(
    @SerialName("States") val states: List<StateDetail>? = null
)
