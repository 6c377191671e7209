/*
 * Holds a reset-password request to be serialized with capitalised keys.
 */
package com.calvetra.app.domain.models.auth

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ResetPasswordRequest(

    @SerialName("ToEmail")
    val toEmail: String,

    @SerialName("TargetUrl")
    val targetUrl: String,

    @EncodeDefault
    val sendEmail: Boolean = true
)
