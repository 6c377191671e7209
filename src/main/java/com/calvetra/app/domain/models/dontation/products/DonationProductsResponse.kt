/*
 * Wraps the JSON Products list, which stays null when that key is absent.
 */
package com.calvetra.app.domain.models.dontation.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DonationProductsResponse(
    @SerialName("Products")
    val products: List<DonationProductsItem>? = null,
)
