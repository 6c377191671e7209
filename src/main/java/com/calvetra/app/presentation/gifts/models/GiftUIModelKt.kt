/*
 * Maps recurring donation domain records to GiftUIModel for the gifts screen, resolving the status
 * label through IResourceProvider and turning nullable nested fields into non-null defaults; the
 * list form maps each item in order.
 */
@file:JvmName("GiftUIModelKt")

package com.calvetra.app.presentation.gifts.models

import com.calvetra.app.MR
import com.calvetra.app.domain.models.dontation.recurringDonations.RecurringDonation
import com.calvetra.app.presentation.gifts.gifts.components.gifts.CardStatus
import com.calvetra.app.util.toOrdinal
import com.ixbeno.core.utils.IResourceProvider
import com.ixbeno.core.utils.extensions.orFalse
import com.ixbeno.core.utils.extensions.orZero

fun RecurringDonation.toGiftUIModel(resourceProvider: IResourceProvider): GiftUIModel {
    // The localized label is computed once and reused for both status and CardStatus.from, so the
    // card status depends on the resolved text.
    val status = resourceProvider.getString(
        if (isActive.orFalse()) MR.strings.active else MR.strings.inactive
    )
    val cardType = paymentMethod?.cardType.orEmpty()
    // takeLast keeps the final five characters, so a masked "**** 1234" yields " 1234"; a shorter
    // string is kept whole.
    val cardNumber = paymentMethod?.maskedCardNumber?.takeLast(5).orEmpty()
    return GiftUIModel(
        id = id.orEmpty(),
        paymentMethodId = paymentMethod?.id.orEmpty(),
        fund = donationProduct?.name.orEmpty(),
        chargeDay = dayOfCharge.toOrdinal(),
        chargeDayNumber = dayOfCharge.orZero(),
        amount = amount.orZero(),
        paymentMethodTitle = paymentMethod?.summary.orEmpty(),
        status = status,
        isActive = isActive.orFalse(),
        cardStatus = CardStatus.from(status),
        cardNumber = "$cardType $cardNumber",
    )
}

fun List<RecurringDonation>.toGiftUIList(resourceProvider: IResourceProvider): List<GiftUIModel> =
    map { it.toGiftUIModel(resourceProvider) }
