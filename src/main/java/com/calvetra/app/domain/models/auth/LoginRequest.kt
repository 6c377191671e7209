/*
 * Serializable login body holding the email and password under the capitalized JSON keys Email and
 * Password.
 */
package com.calvetra.app.domain.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    @SerialName("Email") val email: String,
    @SerialName("Password") val password: String
)
