/*
 * Serializable request body for creating a payment intent, using PascalCase JSON keys.
 */
package com.calvetra.app.domain.models.dontation.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields have non-null defaults, so whether they are encoded depends on the Json
 * encodeDefaults setting.
 */
@Serializable
data class CreatePaymentIntentRequest(
    @SerialName("WalletName")
    val walletName: String? = "APay",
    @SerialName("ConfirmationPage")
    val confirmationPage: String? = "string1"
)
