/*
 * Serializable account-creation body that nests the contact object under Contact, alongside a
 * required target URL and optional subscriptions, using capitalized JSON keys.
 */
package com.calvetra.app.domain.models.auth

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Opt-in is needed because EncodeDefault is an experimental serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CreateAccountRequest(
    @SerialName("Contact") val contact: CreateContactRequest,
    @SerialName("TargetUrl") val targetUrl: String,
    // Only written when a value is present
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("Subscriptions") val subscriptions: String? = null
)
