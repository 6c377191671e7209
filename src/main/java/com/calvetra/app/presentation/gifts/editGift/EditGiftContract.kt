/*
 * Defines the events, screen state and side effects for a gift-editing screen. Events carry user
 * actions: Init with the gift to edit, taps on the charge day, status and payment pickers, amount
 * edits, save and back. State holds the chosen values, the option lists each picker offers, and
 * whether saving is enabled.
 */
package com.calvetra.app.presentation.gifts.editGift

import com.calvetra.app.presentation.gifts.models.GiftChargeDayPickerItem
import com.calvetra.app.presentation.gifts.models.GiftStatusPickerItem
import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class EditGiftContract {

    sealed class Event : ViewEvent {
        data class Init(val gift: GiftUIModel) : Event()
        data object ChargeDayClicked : Event()
        data object StatusClicked : Event()
        data object PaymentMethodClicked : Event()
        /**
         * The amount arrives as raw text, matching the String amount field in State; nothing in
         * this type parses or checks it.
         */
        data class AmountChanged(val value: String) : Event()
        data object SaveClicked : Event()
        data object BackClicked : Event()
    }

    /**
     * Every field has a default (false, null or an empty persistent list), so a State can be built
     * before any Init event supplies a gift.
     */
    data class State(
        val isInitialized: Boolean = false,
        val giftId: String? = null,
        val fund: String? = null,
        val chargeDay: GiftChargeDayPickerItem? = null,
        val amount: String? = null,
        val paymentMethod: PickerItemUIModel? = null,
        val status: GiftStatusPickerItem? = null,
        val isSaveEnabled: Boolean = false,
        val chargeDays: ImmutableList<GiftChargeDayPickerItem> = persistentListOf(),
        val statuses: ImmutableList<GiftStatusPickerItem> = persistentListOf(),
        val paymentMethods: ImmutableList<PickerItemUIModel> = persistentListOf(),
    ) : ViewState

    sealed class Effect : ViewSideEffect
}
