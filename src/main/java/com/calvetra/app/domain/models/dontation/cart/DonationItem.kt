/*
 * Holds one cart entry as a serializable record of nullable fields, matched to capitalized JSON
 * keys, with amounts as whole numbers and dates as strings.
 */
package com.calvetra.app.domain.models.dontation.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an object missing any key still decodes. With kotlinx's
 * default settings, properties still equal to null are left out when encoding. SerialName maps
 * each capitalized key, such as "MinimumDonation", to its camelCase property.
 */
@Serializable
data class DonationItem(
    @SerialName("Id")val id:String?=null,
    @SerialName("Quantity")val quantity:Int?=null,
    @SerialName("Subproject")val subproject:String?=null,
    @SerialName("IsPromoItem")val isPromoItem:Boolean?=null,
    @SerialName("MinimumDonation")val minimumDonation:Int?=null,
    @SerialName("PromotionSourcecode")val promotionSourcecode:String?=null,
    @SerialName("Amount")val amount:Int?=null,
    @SerialName("DonationRecurDay")val donationRecurDay:Int?=null,
    @SerialName("NextDonationDate")val nextDonationDate:String?=null,
    @SerialName("Total")val total:Int?=null,
    @SerialName("RestrictionList")val restrictionList:String?=null,
    @SerialName("Country")val country:String?=null,
    @SerialName("Detail")val detail:String?=null,
    @SerialName("StatusDetail")val statusDetail:String?=null,
    @SerialName("IncludeInOrder")val includeInOrder:Boolean?=null,
    @SerialName("Tax")val tax:Int?=null,
    @SerialName("IsRecurringDonation")val isRecurringDonation:Boolean?=null,
    @SerialName("IsBackOrdered")val isBackOrdered:Boolean?=null,
    @SerialName("IsDonation")val isDonation:Boolean?=null,
    @SerialName("FirstDonationDate")val firstDonationDate:String?=null
)
