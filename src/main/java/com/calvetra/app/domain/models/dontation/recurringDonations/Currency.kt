/*
 * Holds one currency entry read from JSON with PascalCase keys; every field is optional and falls
 * back to null when absent, including IsSelected.
 */
package com.calvetra.app.domain.models.dontation.recurringDonations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    @SerialName("Id")
    val id: String? = null,
    @SerialName("IsSelected")
    val isSelected: Boolean? = null,
    @SerialName("Iso3Code")
    val iso3Code: String? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Symbol")
    val symbol: String? = null
)
