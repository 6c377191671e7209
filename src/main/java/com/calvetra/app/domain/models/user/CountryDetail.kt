/*
 * Holds one country record decoded by kotlinx.serialization, mapping PascalCase JSON keys onto
 * Kotlin properties.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys still decodes
 * instead of failing.
 */
@Serializable
data class CountryDetail(
    @SerialName("CurrencyId")
    val currencyId: String? = null,
    @SerialName("Id")
    val id: String? = null,
    @SerialName("IsSelected")
    val isSelected: Boolean? = null,
    @SerialName("Iso2Code")
    val iso2Code: String? = null,
    @SerialName("Iso3Code")
    val iso3Code: String? = null,
    @SerialName("Name")
    val name: String? = null
)
