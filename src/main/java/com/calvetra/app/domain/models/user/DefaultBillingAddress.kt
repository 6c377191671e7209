/*
 * Holds a billing address exchanged as JSON through kotlinx.serialization, with each property
 * bound by @SerialName to a PascalCase key. Every property is nullable and has a default, so a
 * payload missing any key still decodes. Country and state data appear both as plain strings and
 * as nested CountryDetail and StateDetail objects.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flags default to false but are nullable: an absent key decodes as false, while an explicit
 * JSON null decodes as null, so callers must handle both.
 */
@Serializable
data class DefaultBillingAddress(
    @SerialName("City")
    val city: String? = null,
    @SerialName("Country")
    val country: String? = null,
    @SerialName("CountryDetail")
    val countryDetail: CountryDetail? = null,
    @SerialName("CustomerId")
    val customerId: String? = null,
    @SerialName("DoNotMail")
    val doNotMail: Boolean? = false,
    @SerialName("FirstName")
    val firstName: String? = null,
    @SerialName("HasBasicData")
    val hasBasicData: Boolean? = false,
    @SerialName("Id")
    val id: String? = null,
    @SerialName("IsDefaultBilling")
    val isDefaultBilling: Boolean? = false,
    @SerialName("IsDefaultShipping")
    val isDefaultShipping: Boolean? = false,
    @SerialName("IsPrimary")
    val isPrimary: Boolean? = false,
    @SerialName("IsSelected")
    val isSelected: Boolean? = false,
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
