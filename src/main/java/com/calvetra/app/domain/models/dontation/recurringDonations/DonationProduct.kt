/*
 * Holds one product record as decoded from or encoded to a serialized payload, mapping each
 * PascalCase key named in its SerialName to a camelCase Kotlin property. Every property is
 * nullable and defaults to null, so a record with any subset of keys decodes without error.
 * Price-related values arrive as Double and dates as kotlinx.datetime Instant values.
 */
package com.calvetra.app.domain.models.dontation.recurringDonations

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has a null default, a missing key and an explicit null both yield null,
 * so callers must null-check every field. Each SerialName must match the incoming key exactly,
 * including the spelling of ModifedOn. Instant fields use the library's default serializer, which
 * expects ISO-8601 strings.
 */
@Serializable
data class DonationProduct(
    @SerialName("AreBackordersAllowed")
    val areBackordersAllowed: Boolean? = null,
    @SerialName("AreInstallmentsAllowed")
    val areInstallmentsAllowed: Boolean? = null,
    @SerialName("AvailableQuantity")
    val availableQuantity: Int? = null,
    @SerialName("CreatedOn")
    val createdOn: Instant? = null,
    @SerialName("DefaultUoMId")
    val defaultUoMId: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("DisplayOrder")
    val displayOrder: Int? = null,
    @SerialName("DownloadURL")
    val downloadURL: String? = null,
    @SerialName("EndDate")
    val endDate: Instant? = null,
    @SerialName("Id")
    val id: String? = null,
    @SerialName("IsBackordered")
    val isBackordered: Boolean? = null,
    @SerialName("IsBundle")
    val isBundle: Boolean? = null,
    @SerialName("IsDiscountAllowed")
    val isDiscountAllowed: Boolean? = null,
    @SerialName("IsDonation")
    val isDonation: Boolean? = null,
    @SerialName("IsDownloadable")
    val isDownloadable: Boolean? = null,
    @SerialName("IsFeatured")
    val isFeatured: Boolean? = null,
    @SerialName("IsNew")
    val isNew: Boolean? = null,
    @SerialName("IsOnSale")
    val isOnSale: Boolean? = null,
    @SerialName("IsPreorder")
    val isPreorder: Boolean? = null,
    @SerialName("IsQualifyBookOrQualifyingAudioBook")
    val isQualifyBookOrQualifyingAudioBook: Boolean? = null,
    @SerialName("IsQualifyingAudioBook")
    val isQualifyingAudioBook: Boolean? = null,
    @SerialName("IsQualifyingBook")
    val isQualifyingBook: Boolean? = null,
    @SerialName("MSRP")
    val mSRP: Double? = null,
    @SerialName("ModifedOn")
    val modifedOn: Instant? = null,
    @SerialName("Name")
    val name: String? = null,
    @SerialName("Price")
    val price: Double? = null,
    @SerialName("SKU")
    val sKU: String? = null,
    @SerialName("StartDate")
    val startDate: Instant? = null,
    @SerialName("Type")
    val type: String? = null,
    @SerialName("Weight")
    val weight: Double? = null
)
