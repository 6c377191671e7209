/*
 * Serializable request body for adding a donation; each property is written under the PascalCase
 * JSON key given by its SerialName.
 */
package com.calvetra.app.domain.models.dontation.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * dayOfMonth is left out of the JSON whenever it equals its null default, because EncodeDefault
 * NEVER suppresses it.
 */
@Serializable
data class AddDonationRequest(
@SerialName("ProductRef")
val productRef: String,
@SerialName("Amount")
val amount: String,
@SerialName("DayOfMonth")
@EncodeDefault(EncodeDefault.Mode.NEVER)
val dayOfMonth: String? = null,
@SerialName("IsRecurringDonation")
val isRecurringDonation: Boolean
)
