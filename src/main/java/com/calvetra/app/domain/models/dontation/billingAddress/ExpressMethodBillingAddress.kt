package com.calvetra.app.domain.models.dontation.billingAddress

/**
 * Billing address a wallet payment returns; country is the full name, countryCode the raw code.
 */
data class ExpressMethodBillingAddress(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val countryCode: String?
)
