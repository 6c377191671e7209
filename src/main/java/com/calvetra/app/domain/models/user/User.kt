/*
 * Holds a user's profile as decoded from PascalCase JSON keys through kotlinx.serialization. Every
 * property has a default, so a payload that leaves keys out still decodes.
 */
package com.calvetra.app.domain.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
	@SerialName("Address") val address: Address? = null,
	@SerialName("AverageDonationAmount") val averageDonationAmount: Double? = null,
	@SerialName("DefaultBillingAddress") val defaultBillingAddress: Address? = null,
	@SerialName("DefaultCurrency") val defaultCurrency: DefaultCurrency? = null,
	@SerialName("DefaultShippingAddress") val defaultShippingAddress: Address? = null,
	@SerialName("DonorFrequency") val donorFrequency: String? = null,
	@SerialName("DonorType") val donorType: String? = null,
	@SerialName("FirstName") val firstName: String? = "",
	@SerialName("FullName") val fullName: String? = "",
	@SerialName("Gender") val gender: Int? = 0,
	@SerialName("GiftAskHigh") val giftAskHigh: Double? = null,
	@SerialName("GiftAskLow") val giftAskLow: Double? = null,
	@SerialName("GiftAskMid") val giftAskMid: Double? = null,
	@SerialName("HighestDonationAmount") val highestDonationAmount: Double? = null,
	@SerialName("Id") val id: String? = null,
	@SerialName("LastDonationAmount") val lastDonationAmount: Double? = null,
	@SerialName("LastName") val lastName: String? = null
) {
	/**
	 * This getter has no backing field, so it is not part of the serialized form and always yields
	 * null.
	 */
	val imageUrl: String?
		get() = null

	/**
	 * A null billing address turns both safe calls into null, so the result is false. It is true
	 * only when both country and line1 are non-empty, so a country of "" also gives false.
	 */
	fun hasBillingAddress(): Boolean = !this.defaultBillingAddress?.country.isNullOrEmpty() && !this.defaultBillingAddress?.line1.isNullOrEmpty()
}
