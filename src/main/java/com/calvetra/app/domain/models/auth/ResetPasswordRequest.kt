package com.calvetra.app.domain.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike PasswordRequest, sendEmail defaults to true here, so callers opt out explicitly.
 */
@Serializable
data class ResetPasswordRequest(

    @SerialName("ToEmail")
    val toEmail: String,

    @SerialName("TargetUrl")
    val targetUrl: String,

    val sendEmail: Boolean = true
)
