/*
 * Holds one address record that kotlinx.serialization maps to and from objects keyed by PascalCase
 * names such as "Line1" or "PostalCode", with nested country and state details and optional
 * coordinates.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding an object that has only
 * {"City":"X"} yields city "X" and null everywhere else. With the default Json settings,
 * null-valued properties are left out when encoding, and unknown keys make decoding fail.
 */
@Serializable
data class Address(
    @SerialName("City")
    val city: String? = null,

    @SerialName("Country")
    val country: String? = null,

    @SerialName("CountryDetail")
    val countryDetail: CountryDetail? = null,

    @SerialName("CustomerId")
    val customerId: String? = null,

    @SerialName("DoNotMail")
    val doNotMail: Boolean? = null,

    @SerialName("FirstName")
    val firstName: String? = null,

    @SerialName("HasBasicData")
    val hasBasicData: Boolean? = null,

    @SerialName("Id")
    val id: String? = null,

    @SerialName("IsDefaultBilling")
    val isDefaultBilling: Boolean? = null,

    @SerialName("IsDefaultShipping")
    val isDefaultShipping: Boolean? = null,

    @SerialName("IsPrimary")
    val isPrimary: Boolean? = null,

    @SerialName("IsSelected")
    val isSelected: Boolean? = null,

    @SerialName("LastName")
    val lastName: String? = null,

    @SerialName("Latitude")
    val latitude: Double? = null,

    @SerialName("Line1")
    val line1: String? = null,

    @SerialName("Line2")
    val line2: String? = null,

    @SerialName("Longitude")
    val longitude: Double? = null,

    @SerialName("Name")
    val name: String? = null,

    @SerialName("PostalCode")
    val postalCode: String? = null,

    @SerialName("State")
    val state: String? = null,

    @SerialName("StateDetail")
    val stateDetail: StateDetail? = null,

    @SerialName("Summary")
    val summary: String? = null
)
