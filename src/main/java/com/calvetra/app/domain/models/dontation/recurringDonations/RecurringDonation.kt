/*
 * Holds one recurring donation decoded from serialized data with capitalized keys, mapping each
 * key to a nullable Kotlin property.
 */
package com.calvetra.app.domain.models.dontation.recurringDonations

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any key still decodes. The two Instant
 * fields use the built-in kotlinx-datetime serializer, which reads ISO-8601 strings.
 */
@Serializable
data class RecurringDonation(
    @SerialName("Amount")
    val amount: Double? = null,
    @SerialName("Currency")
    val currency: Currency? = null,
    @SerialName("CurrencySymbol")
    val currencySymbol: String? = null,
    @SerialName("DayOfCharge")
    val dayOfCharge: Int? = null,
    @SerialName("DonationProduct")
    val donationProduct: DonationProduct? = null,
    @SerialName("Id")
    val id: String? = null,
    @SerialName("IsActive")
    val isActive: Boolean? = null,
    @SerialName("LastDonationDate")
    val lastDonationDate: Instant? = null,
    @SerialName("NextDonationDate")
    val nextDonationDate: Instant? = null,
    @SerialName("PaymentMethod")
    val paymentMethod: PaymentMethod? = null,
    @SerialName("PaymentReference")
    val paymentReference: String? = null,
    @SerialName("Sourcecode")
    val sourcecode: String? = null,
    @SerialName("SubprojectCode")
    val subprojectCode: Int? = null
)
