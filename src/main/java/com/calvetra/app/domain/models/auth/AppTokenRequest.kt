package com.calvetra.app.domain.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of POST /Auth/GetToken; a null token asks for a new app token.
 */
@Serializable
data class AppTokenRequest(
    @SerialName("Sourcecode") val sourcecode: String,
    @SerialName("Token") val token: String? = null
)
