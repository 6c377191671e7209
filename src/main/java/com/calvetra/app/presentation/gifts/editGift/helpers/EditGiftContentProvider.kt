/*
 * Builds the option lists for the gift-editing pickers: charge days, active or inactive status,
 * and payment methods. Each call returns a new immutable list of picker items. In each item, the
 * key identifies the choice and the title is the text shown. Only the status titles are looked up
 * through the resource provider.
 */
package com.calvetra.app.presentation.gifts.editGift.helpers

import com.calvetra.app.MR
import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentMethod
import com.calvetra.app.presentation.gifts.models.GiftChargeDayPickerItem
import com.calvetra.app.presentation.gifts.models.GiftStatusPickerItem
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import com.ixbeno.core.utils.IResourceProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

public class EditGiftContentProvider(
    private val resourceProvider: IResourceProvider,
) {
    /**
     * Gives 31 items for days 1 through 31, with the key and title both set to the day number as
     * text.
     */
    public fun getChargeDays(): ImmutableList<GiftChargeDayPickerItem> =
        (1..31).map { day ->
            GiftChargeDayPickerItem(
                key = day.toString(),
                title = day.toString(),
            )
        }.toImmutableList()

    /**
     * The keys are the text forms of a boolean, with active listed first as "true".
     */
    public fun getGiftStatuses(): ImmutableList<GiftStatusPickerItem> =
        persistentListOf(
            GiftStatusPickerItem(
                key = "true",
                title = resourceProvider.getString(MR.strings.active),
            ),
            GiftStatusPickerItem(
                key = "false",
                title = resourceProvider.getString(MR.strings.inactive),
            ),
        )

    /**
     * Items keep the input order, and a null id or summary becomes an empty string.
     */
    public fun getPaymentMethods(methods: List<PaymentMethod>): ImmutableList<PickerItemUIModel> =
        methods.map { method ->
            PickerItemUIModel(
                key = method.id.orEmpty(),
                title = method.summary.orEmpty(),
            )
        }.toImmutableList()
}
