/*
 * Holds one customer address as read from a JSON payload, with PascalCase keys mapped to camelCase
 * properties and every field optional, so partial records still decode.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a key absent from the input takes the default shown: null for
 * strings, numbers and nested details, and false for the flags. A flag sent as an explicit JSON
 * null still decodes to null, so callers must handle both null and false.
 */
@Serializable
data class DefaultShippingAddress(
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
    @SerialName("Person")
    val person: String? = null,
    @SerialName("PostalCode")
    val postalCode: String? = null,
    @SerialName("State")
    val state: String? = null,
    @SerialName("StateDetail")
    val stateDetail: StateDetail? = null,
    @SerialName("Summary")
    val summary: String? = null
) {
    // The empty companion object gives a receiver for extension functions declared on
    // DefaultShippingAddress.Companion.
    companion object
}
