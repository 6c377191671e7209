/*
 * Holds one recurring gift's display-ready fields, and implements both Parcelable and Serializable
 * so it can be passed either way.
 */
package com.calvetra.app.presentation.gifts.models

import android.os.Parcelable
import com.calvetra.app.presentation.gifts.gifts.components.gifts.CardStatus
import com.ixbeno.core.utils.CommonParcelize
import java.io.Serializable

/**
 * status is localized text, while isActive keeps the raw flag.
 */
@CommonParcelize
data class GiftUIModel(
    val id: String,
    val paymentMethodId: String,
    val fund: String,
    val chargeDay: String,
    val amount: Double,
    val paymentMethodTitle: String,
    val status: String,
    val chargeDayNumber: Int,
    val isActive: Boolean,
    val cardStatus: CardStatus,
    val cardNumber: String
) : Parcelable, Serializable
