/*
 * Builds the option lists the donation screens show in pickers: frequencies, suggested amounts,
 * charge days, payment options, saved payment methods, donation types, payment types and account
 * types. Labels come from the injected resource provider, and the suggested amounts come from the
 * current user, so only that method suspends. The methods keep no state between calls and can run
 * in any order.
 */
package com.calvetra.app.presentation.donation.helper

import com.calvetra.app.MR
import com.calvetra.app.domain.models.dontation.products.DonationProductsItem
import com.calvetra.app.domain.models.dontation.recurringDonations.PaymentMethod
import com.calvetra.app.domain.models.dontation.recurringDonations.generateSummary
import com.calvetra.app.domain.repos.UserRepository
import com.calvetra.app.presentation.donation.paymentMethod.components.AccountTypeUiModel
import com.calvetra.app.presentation.donation.paymentMethod.components.PaymentTypeUiModel
import com.calvetra.app.presentation.donation.uiModel.DonationFrequency
import com.calvetra.app.presentation.donation.uiModel.DonationTypePickerItem
import com.calvetra.app.presentation.donation.uiModel.PaymentOptionUIModel
import com.calvetra.app.util.Platform
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import com.ixbeno.core.utils.IResourceProvider
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class DonationContentProvider(
    private val resourceProvider: IResourceProvider,
    private val userRepository: UserRepository
) {

    /**
     * One picker item per DonationFrequency entry, in declaration order, keyed by the entry's key
     * and labelled with its localized title.
     */
    fun getDonationFrequencies(): List<PickerItemUIModel> = DonationFrequency.entries.map {
        PickerItemUIModel(it.key, resourceProvider.getString(it.title))
    }

    suspend fun getDonationSuggestionsList(): PersistentList<Int> {
        val user = userRepository.getCurrentUser()

        // Each tier falls back on its own: a user with only giftAskMid null gets [low, 15, high],
        // and a user with no asks gets [10, 15, 25].
        return persistentListOf(
            user.giftAskLow?.toInt() ?: 10,
            user.giftAskMid?.toInt() ?: 15,
            user.giftAskHigh?.toInt() ?: 25
        )

    }

    /**
     * Yields 31 items whose ids are the bare day numbers "1" to "31" and whose labels pass the
     * number through digits_format.
     */
    fun getChargeDaysValues(): List<PickerItemUIModel> = (1..31).map {
        PickerItemUIModel(it.toString(), resourceProvider.getString(MR.strings.digits_format, it))
    }

    // Option ids: 1 = Apple Pay, 2 = credit card
    fun getPaymentOptionsList(): PersistentList<PaymentOptionUIModel> = buildList {
        // On Android the list holds only the credit card option; elsewhere Apple Pay comes first.
        if (!Platform.isAndroid()) add(
            PaymentOptionUIModel(
                1,
                resourceProvider.getString(MR.strings.apple_pay)
            )
        )
        add(
            PaymentOptionUIModel(
                2,
                resourceProvider.getString(MR.strings.credit_card),
                true
            )
        )
    }.toPersistentList()

    fun getPaymentMethodsList(paymentMethods: List<PaymentMethod>): List<PickerItemUIModel> {
        return paymentMethods.map {
            // A method with no id gets an empty-string id, so several such methods would share one
            // key.
            PickerItemUIModel(it.id ?: "", it.generateSummary())
        }
    }

    fun getDonationTypes(donationTypes: List<DonationProductsItem>): PersistentList<DonationTypePickerItem> {
        return buildList {
            // An empty product list still yields one item with a fixed sku and an empty name, so
            // the picker is never empty.
            if (donationTypes.isEmpty())
                add(DonationTypePickerItem("DON1000-100", ""))
            else {
                donationTypes.forEach {
                    // A null sku or name becomes an empty string, and the input order is kept.
                    add(DonationTypePickerItem(it.sku ?: "", it.name ?: ""))
                }
            }
        }.toPersistentList()

    }

    companion object {
        /**
         * These strings are the ids of the payment and account type items built below.
         */
        const val PAYMENT_TYPE_CARD = "Card"
        const val PAYMENT_TYPE_BANK = "Bank"

        const val ACCOUNT_TYPE_CHECKING = "Checking"
        const val ACCOUNT_TYPE_SAVINGS = "Savings"
    }


    fun getPaymentTypesList() = listOf(
        PaymentTypeUiModel(PAYMENT_TYPE_CARD, resourceProvider.getString(MR.strings.credit_card)),
        PaymentTypeUiModel(PAYMENT_TYPE_BANK, resourceProvider.getString(MR.strings.bank_account)),
    )

    fun getAccountTypesList() = listOf(
        AccountTypeUiModel(
            ACCOUNT_TYPE_CHECKING,
            resourceProvider.getString(MR.strings.checking)
        ),
        AccountTypeUiModel(ACCOUNT_TYPE_SAVINGS, resourceProvider.getString(MR.strings.savings)),
    )
}
