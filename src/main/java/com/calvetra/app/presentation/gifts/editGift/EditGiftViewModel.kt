/*
 * Backs the screen for editing a recurring gift. Init loads the status, charge-day and
 * payment-method picker lists, maps the incoming gift onto entries from those lists, and starts
 * three collectors for picker results. Each picker click opens an ItemPickerSheet bottom sheet,
 * and the item picked there comes back through the navigation results to one of those collectors.
 * Every change to a field recomputes whether Save is enabled. Save sends the edited values to the
 * donation repository and then returns to the gifts list.
 */
package com.calvetra.app.presentation.gifts.editGift

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.domain.repos.DonationRepository
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.gifts.editGift.helpers.EditGiftContentProvider
import com.calvetra.app.presentation.gifts.gifts.GiftsScreen
import com.calvetra.app.presentation.gifts.models.GiftChargeDayPickerItem
import com.calvetra.app.presentation.gifts.models.GiftStatusPickerItem
import com.calvetra.app.presentation.gifts.models.GiftUIModel
import com.ixbeno.core.presentation.itemPicker.ItemPickerSheet
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import com.ixbeno.core.utils.extensions.formatToMaxTwoDecimals
import com.ixbeno.core.utils.extensions.orZero
import kotlinx.collections.immutable.persistentListOf

class EditGiftViewModel(
    private val contentProvider: EditGiftContentProvider,
    private val donationRepository: DonationRepository,
) : BaseViewModel<EditGiftContract.State, EditGiftContract.Event, EditGiftContract.Effect>() {

    override fun setInitialState(): EditGiftContract.State = EditGiftContract.State()

    override fun handleEvents(event: EditGiftContract.Event) =
        when (event) {
            is EditGiftContract.Event.Init -> init(event.gift)
            EditGiftContract.Event.BackClicked -> handleBackClick()
            EditGiftContract.Event.ChargeDayClicked -> handleChargeDayClick()
            is EditGiftContract.Event.AmountChanged -> handleAmountChange(event.value)
            EditGiftContract.Event.PaymentMethodClicked -> handlePaymentMethodClick()
            EditGiftContract.Event.StatusClicked -> handleStatusClick()
            EditGiftContract.Event.SaveClicked -> handleSaveClick()
        }

    private fun init(gift: GiftUIModel) = executeCatching {
        // A repeated Init is ignored, so the collectors are not registered twice and the user's
        // edits are not overwritten by the original gift.
        if (currentState.isInitialized) return@executeCatching

        // This must run before updateGiftInState, because that method looks up the gift's values
        // in the lists stored here; with empty lists every selection stays null and Save stays
        // disabled.
        loadPickerItems()
        updateGiftInState(gift)
        observeChargeDateResults()
        observePaymentMethodsResults()
        observeStatusResults()
        setState { copy(isInitialized = true) }
    }

    private suspend fun loadPickerItems() {
        val statuses = contentProvider.getGiftStatuses()
        val chargeDays = contentProvider.getChargeDays()
        val paymentMethods =  getPaymentMethods()

        setState {
            copy(
                chargeDays = chargeDays,
                statuses = statuses,
                paymentMethods = paymentMethods,
            )
        }
    }

    /**
     * If the repository call throws, the list becomes empty instead of failing Init, so the
     * payment method picker has nothing to offer.
     */
    private suspend fun getPaymentMethods() = runCatching {
        contentProvider.getPaymentMethods(
            methods = donationRepository.getPaymentMethods()
        )
    }.getOrDefault(persistentListOf())

    private fun updateGiftInState(gift: GiftUIModel) {
        // Status keys are compared with the Boolean as text, so isActive true selects the item
        // whose key reads "true" in any letter case.
        val status = currentState.statuses.find { it.key.equals(gift.isActive.toString(), ignoreCase = true) }
        // A key that is not a number counts as 0, so such an item can only match a gift whose
        // chargeDayNumber is 0.
        val chargeDay = currentState.chargeDays.find { it.key.toIntOrNull().orZero() == gift.chargeDayNumber }
        val paymentMethod = currentState.paymentMethods.find { it.key == gift.paymentMethodId }

        setState {
            copy(
                giftId = gift.id,
                fund = gift.fund,
                chargeDay = chargeDay,
                amount = gift.amount.formatToMaxTwoDecimals(),
                paymentMethod = paymentMethod,
                status = status,
            )
        }
        updateSaveState()
    }

    private fun observeChargeDateResults() {
        executeSilent {
            navManager.collectNavResults { result ->
                if (result?.source == ItemPickerSheet::class.simpleName && result?.result is GiftChargeDayPickerItem) {
                    val pickedItem = result?.result as GiftChargeDayPickerItem
                    setState { copy(chargeDay = pickedItem) }
                    updateSaveState()
                }
            }
        }
    }

    private fun observePaymentMethodsResults() {
        executeSilent {
            navManager.collectNavResults { result ->
                if (result?.source == ItemPickerSheet::class.simpleName && result?.result is PickerItemUIModel) {
                    val pickedItem = result?.result as PickerItemUIModel
                    setState { copy(paymentMethod = pickedItem) }
                    updateSaveState()
                }
            }
        }
    }

    private fun observeStatusResults() {
        executeSilent {
            navManager.collectNavResults { result ->
                if (result?.source == ItemPickerSheet::class.simpleName && result?.result is GiftStatusPickerItem) {
                    val pickedItem = result?.result as GiftStatusPickerItem
                    setState { copy(status = pickedItem) }
                    updateSaveState()
                }
            }
        }
    }

    private fun handleBackClick() {
        navManager.goBack()
    }

    private fun handleChargeDayClick() {
        globalState.dismissKeyboard()
        // The current selection is passed so the sheet can mark it. The choice comes back through
        // observeChargeDateResults, not through a return value.
        navManager.navigateToBottomSheet(
            ItemPickerSheet(
                items = currentState.chargeDays,
                selectedItem = currentState.chargeDay
            )
        )
    }

    private fun handleAmountChange(value: String) {
        // The raw text is stored unparsed; it is checked only in updateSaveState and parsed again
        // when saving.
        setState { copy(amount = value) }
        updateSaveState()
    }

    private fun handlePaymentMethodClick() {
        globalState.dismissKeyboard()
        navManager.navigateToBottomSheet(
            ItemPickerSheet(
                items = currentState.paymentMethods,
                selectedItem = currentState.paymentMethod,
            )
        )
    }

    private fun handleStatusClick() {
        globalState.dismissKeyboard()
        navManager.navigateToBottomSheet(
            ItemPickerSheet(
                items = currentState.statuses,
                selectedItem = currentState.status,
            )
        )
    }

    private fun updateSaveState() {
        // Amount must parse as a Float: "12.5" enables Save, while "" or "12,5" keeps it disabled.
        val isEnabled = currentState.chargeDay != null &&
                currentState.amount?.toFloatOrNull() != null &&
                currentState.paymentMethod != null &&
                currentState.status != null

        setState { copy(isSaveEnabled = isEnabled) }
    }

    private fun handleSaveClick() = executeCatching {
        analyticsManager.trackEvent(AnalyticsEvent.Give.editSubmitTapped())
        // If any required value is null or cannot be parsed, the block returns before the update,
        // and no navigation happens. The status key is parsed strictly, so only the exact text
        // "true" gives true; any other key, such as "True", is sent as false.
        donationRepository.updateRecurringDonation(
            id = currentState.giftId ?: return@executeCatching,
            chargeDate = currentState.chargeDay?.key?.toIntOrNull() ?: return@executeCatching,
            amount = currentState.amount?.toDoubleOrNull() ?: return@executeCatching,
            paymentMethodId = currentState.paymentMethod?.key ?: return@executeCatching,
            status = (currentState.status?.key ?: return@executeCatching).toBooleanStrictOrNull() ?: false,
        )
        // This is reached only if the update returned without throwing. It pops back to the
        // existing GiftsScreen and leaves that screen on the stack.
        navManager.popToExclusive(GiftsScreen::class)
    }
}
