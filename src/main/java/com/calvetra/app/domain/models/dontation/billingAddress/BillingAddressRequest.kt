package com.calvetra.app.domain.models.dontation.billingAddress

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of PUT /Cart/BillingAddress. State is an ISO2 code; country is whatever the caller holds.
 */
@Serializable
data class BillingAddressRequest(
    @SerialName("FirstName") val firstName: String,
    @SerialName("LastName") val lastName: String,
    @SerialName("Line1") val line1: String,
    @SerialName("Line2") val line2: String,
    @SerialName("City") val city: String,
    @SerialName("State") val state: String,
    @SerialName("PostalCode") val postalCode: String,
    @SerialName("Country") val country: String,
    @SerialName("IsBillingAddress") val isBillingAddress: Boolean
)
