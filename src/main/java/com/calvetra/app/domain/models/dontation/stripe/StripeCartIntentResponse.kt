package com.calvetra.app.domain.models.dontation.stripe

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment intent for the cart; returnUrl carries the authToken query parameter.
 */
@Serializable
data class StripeCartIntentResponse(
    @SerialName("ClientSecret") val clientSecret: String? = null,
    @SerialName("ReturnUrl") val returnUrl: String? = null
)
