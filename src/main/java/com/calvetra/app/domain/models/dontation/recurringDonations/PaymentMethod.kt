/*
 * Models a saved payment method read from PascalCase JSON keys, every field defaulting to null.
 * Extension functions derive an AddPaymentMethodModel copy, a display label and a PaymentType,
 * treating type 1 as a bank account and any other value, null included, as a card.
 */
package com.calvetra.app.domain.models.dontation.recurringDonations

import com.calvetra.app.domain.models.dontation.paymentMethod.AddPaymentMethodModel
import com.ixbeno.strapikmm.util.orZero
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    @SerialName("Alias")
    val alias: String? = null,
    @SerialName("BankAccountId")
    val bankAccountId: String? = null,
    @SerialName("BankAccountNumber")
    val bankAccountNumber: String? = null,
    @SerialName("CardExpMMYY")
    val cardExpMMYY: String? = null,
    @SerialName("CardToken")
    val cardToken: String? = null,
    @SerialName("CardType")
    val cardType: String? = null,
    @SerialName("CustomerId")
    val customerId: String? = null,
    @SerialName("DigitalWalletName")
    val digitalWalletName: String? = null,
    @SerialName("HasRequiredDetails")
    val hasRequiredDetails: Boolean? = null,
    @SerialName("Id")
    val id: String? = null,
    @SerialName("IsSelected")
    val isSelected: Boolean? = null,
    @SerialName("MaskedCardNumber")
    val maskedCardNumber: String? = null,
    @SerialName("NameOnAccount")
    val nameOnAccount: String? = null,
    @SerialName("Summary")
    val summary: String? = null,
    @SerialName("Type")
    val type: Int? = null,
    @SerialName("BankRoutingNumber")
    val bankRoutingNumber: String? = null
)

/**
 * Copies each field one to one, except the Int type, which goes through orZero and toString to be
 * passed on as text.
 */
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

/**
 * Builds a one-line label: bank accounts show their account number, and the entry whose id is "Add
 * New Payment Method" shows its own summary. Cards show type, masked number and expiry.
 */
fun PaymentMethod.generateSummary(): String {
    return when (this.type) {
        1 -> {
            "Bank Account - ${this.bankAccountNumber}"
        }

        else -> {
            // For cardExpMMYY "0427", take(2) gives "04" and takeLast(2) gives "27", so the label
            // ends "- 04/27"; a null expiry becomes empty and leaves "- /".
            if (this.id == "Add New Payment Method") this.summary.orEmpty() else {
                "${this.cardType} ${this.maskedCardNumber} - ${
                    this.cardExpMMYY.orEmpty().take(2)
                }/${this.cardExpMMYY.orEmpty().takeLast(2)}"
            }
        }

    }

}

/**
 * Uses the same type-1 test as generateSummary, so null or any other code maps to CREDIT.
 */
fun PaymentMethod.getPaymentType(): PaymentType = when (this.type) {
    1 -> PaymentType.BANK
    else -> PaymentType.CREDIT
}
