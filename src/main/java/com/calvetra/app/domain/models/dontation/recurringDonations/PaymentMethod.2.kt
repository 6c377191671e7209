package com.calvetra.app.domain.models.dontation.recurringDonations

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
