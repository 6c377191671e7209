/*
 * Contact payload nested under Contact in CreateAccountRequest; all three fields are required
 * non-null strings with capitalized keys.
 */
package com.calvetra.app.domain.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateContactRequest(
    @SerialName("FirstName") val firstName: String,
    @SerialName("LastName") val lastName: String,
    @SerialName("PrimaryEmailAddress") val primaryEmailAddress: String
)
