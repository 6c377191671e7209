/*
 * Holds one order record decoded from JSON by kotlinx.serialization, with each property bound to a
 * PascalCase key through SerialName and the order date parsed as an ISO 8601 local date-time
 * without a time zone.
 */
package com.calvetra.app.domain.models.order

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an object missing any key still decodes and
 * callers must handle null everywhere; amounts are plain Doubles, and nothing here ties subtotal,
 * tax, shipping and total together.
 */
@Serializable
data class OrderItem(
    @SerialName("Currency")
    val currency: Currency? = null,
    @SerialName("CurrencySymbol")
    val currencySymbol: String? = null,
    @SerialName("CustomerId")
    val customerId: String? = null,
    @SerialName("Discount")
    val discount: Double? = null,
    @SerialName("DonationTotal")
    val donationTotal: Double? = null,
    @SerialName("EventTotal")
    val eventTotal: Double? = null,
    @SerialName("Id")
    val id: String? = null,
    @SerialName("IsFromRecurringGift")
    val isFromRecurringGift: Boolean? = null,
    @SerialName("IsWebOrder")
    val isWebOrder: Boolean? = null,
    @SerialName("OrderDate")
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val orderDate: LocalDateTime? = null,
    @SerialName("OrderNumber")
    val orderNumber: String? = null,
    @SerialName("ProductTotal")
    val productTotal: Double? = null,
    @SerialName("Shipping")
    val shipping: Double? = null,
    @SerialName("Status")
    val status: Int? = null,
    @SerialName("StatusString")
    val statusString: String? = null,
    @SerialName("Subtotal")
    val subtotal: Double? = null,
    @SerialName("Tax")
    val tax: Double? = null,
    @SerialName("Total")
    val total: Double? = null
)
