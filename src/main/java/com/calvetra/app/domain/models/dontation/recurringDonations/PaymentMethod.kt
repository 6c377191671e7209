package com.calvetra.app.domain.models.dontation.recurringDonations

import com.calvetra.app.domain.models.dontation.paymentMethod.AddPaymentMethodModel
import com.ixbeno.strapikmm.util.orZero

fun PaymentMethod.toAddPaymentMethodModel(): AddPaymentMethodModel {
    return AddPaymentMethodModel(
        alias = alias,
        bankAccountId = bankAccountId,
        cardExpMMYY = cardExpMMYY,
        cardToken = cardToken,
        cardType = cardType,
        customerId = customerId,
        digitalWalletName = digitalWalletName,
        hasRequiredDetails = hasRequiredDetails,
        bankRoutingNumber = bankRoutingNumber,
        bankAccountNumber = bankAccountNumber,
        id = id,
        isSelected = isSelected,
        maskedCardNumber = maskedCardNumber,
        nameOnAccount = nameOnAccount,
        summary = summary,
        type = type.orZero().toString(),
    )
}

fun PaymentMethod.generateSummary(): String {
    // Only type 1 is a bank account; any other value, including null, falls through to the card
    // format.
    return when (this.type) {
        1 -> {
            "Bank Account - ${this.bankAccountNumber}"
        }

        else -> {
            // This id marks an "add new" placeholder, so only its summary is shown, or "" when
            // null.
            if (this.id == "Add New Payment Method") "${this.summary.orEmpty()}" else {
                "${this.cardType} ${this.maskedCardNumber} - ${
                    this.cardExpMMYY.orEmpty().take(2)
                }/${this.cardExpMMYY.orEmpty().takeLast(2)}"
            }
        }

    }

}

/**
 * Uses the same type-1 rule as generateSummary, so the two stay consistent.
 */
val PaymentMethod.paymentType: PaymentType
    get() = when (this.type) {
        1 -> PaymentType.BANK
        else -> PaymentType.CREDIT
    }
