/*
 * Holds one currency entry read from serialized data; every field has a null default, so missing
 * keys still decode.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName pins the capitalized wire key, so renaming a property keeps the format.
 */
@Serializable
data class DefaultCurrency(
    @SerialName("Id") val id: String? = null,
    @SerialName("IsSelected") val isSelected: Boolean? = null,
    @SerialName("Iso3Code") val iso3Code: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("Symbol") val symbol: String? = null
)
