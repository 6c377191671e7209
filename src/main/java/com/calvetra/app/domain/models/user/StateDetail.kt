/*
 * Holds one state entry with its country, selection flag, code and name, read from serialized
 * input.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input lacking a key still decodes.
 */
@Serializable
data class StateDetail(
    @SerialName("Country") val country: CountryDetail? = null,
    @SerialName("IsSelected") val isSelected: Boolean? = null,
    @SerialName("Iso2Code") val iso2Code: String? = null,
    @SerialName("Name") val name: String? = null
)
