/*
 * Holds a password for serialization under the key "Password"; the default-false sendEmail may be
 * dropped from output when defaults aren't encoded.
 */
package com.calvetra.app.domain.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordRequest(

    @SerialName("Password")
    val password: String,

    val sendEmail: Boolean = false
)
