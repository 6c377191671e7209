/*
 * Holds one variant record mapped by kotlinx.serialization to JSON keys named in each SerialName,
 * with every property nullable.
 */
package com.calvetra.app.domain.models.aco

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any of these keys still decodes,
 * leaving that property null.
 */
@Serializable
data class Variant(
    @SerialName("ACOId") val aCOId: Int? = null,
    @SerialName("DefaultOffer") val defaultOffer: Int? = null,
    @SerialName("FriendlyURL") val friendlyURL: String? = null,
    @SerialName("Id") val id: Int? = null,
    @SerialName("IsPartner") val isPartner: Boolean? = null,
    @SerialName("Offer1") val offer1: Int? = null,
    @SerialName("Offer2") val offer2: Int? = null,
    @SerialName("Offer3") val offer3: Int? = null,
    @SerialName("Offer4") val offer4: Int? = null,
    @SerialName("Sourcecode") val sourcecode: String? = null
)
