/*
 * Holds one payment method's card, bank-account and wallet details as an immutable value that
 * kotlinx.serialization maps to and from JSON under each SerialName key. It also implements
 * Parcelable and java.io.Serializable, so Android and Java serialization can carry the same
 * object.
 */
package com.calvetra.app.domain.models.dontation.paymentMethod

import android.os.Parcelable
import com.ixbeno.core.utils.CommonParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is missing from the JSON, decoding uses the field's default. Most fields fall back to
 * null, but the bank account and routing numbers fall back to empty strings, and type is never
 * null because it falls back to "3".
 */
@CommonParcelize
@Serializable
data class AddPaymentMethodModel(
    @SerialName("Id")
    val id:String? = null,
    @SerialName("NameOnAccount")
    val nameOnAccount:String? = null,
    @SerialName("CardExpMMYY")
    val cardExpMMYY: String? = null,
    @SerialName("MaskedCardNumber")
    val maskedCardNumber: String? = null,
    @SerialName("BankAccountNumber")
    val bankAccountNumber: String? = "",
    @SerialName("Type")
    val type: String = "3",
    @SerialName("BankRoutingNumber")
    val bankRoutingNumber:String? = "",
    @SerialName("Code")
    val code:String? = null,
    @SerialName("Alias")
    val alias:String? = null,
    @SerialName("BankAccountId")
    val bankAccountId:String? = null,
    @SerialName("CardToken")
    val cardToken:String? = null,
    @SerialName("CardType")
    val cardType:String? = null,
    @SerialName("CustomerId")
    val customerId:String? = null,
    @SerialName("DigitalWalletName")
    val digitalWalletName:String? = null,
    @SerialName("HasRequiredDetails")
    val hasRequiredDetails:Boolean? = null,
    @SerialName("IsSelected")
    val isSelected:Boolean? = null,
    @SerialName("Company")
    val company:String? = null,
    @SerialName("Summary")
    val summary:String? = null,
):Parcelable,java.io.Serializable
