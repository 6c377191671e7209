/*
 * Payment kinds, each with a lowercase code: "credit" or "bank".
 */
package com.calvetra.app.domain.models.dontation.recurringDonations

enum class PaymentType(val type: String) {
    CREDIT("credit"), BANK("bank");
}
