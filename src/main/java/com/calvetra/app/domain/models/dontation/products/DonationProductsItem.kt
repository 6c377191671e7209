/*
 * Decoded SKU and Name pair; either key may be absent, which leaves that field null.
 */
package com.calvetra.app.domain.models.dontation.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DonationProductsItem(
    @SerialName("SKU") val sku: String? = null,
    @SerialName("Name") val name: String? = null
)
