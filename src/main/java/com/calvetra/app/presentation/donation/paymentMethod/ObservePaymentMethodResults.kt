/*
 * Collects item picker results for the payment method field, handing the add-new entry to the view
 * model and otherwise storing the matched option, then recomputing the next state.
 */
package com.calvetra.app.presentation.donation.paymentMethod

import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.presentation.itemPicker.ItemPickerSheet
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel

suspend fun NavManager.observePaymentMethodResults(vm: DonationPaymentMethodViewModel) {
    this.collectNavResults {
        val result = it?.result
        if (it?.source == ItemPickerSheet::class.simpleName && result is PickerItemUIModel) {
            if (result.key == "Add New Payment Method") {
                vm.handleAddNewMethodPicked(result)
            } else {
                // A null options list or no matching id leaves selectedPaymentMethod null while
                // the title still updates.
                val paymentMethod =
                    vm.currentState.paymentOptionsList?.find { item -> item.id == result.key }
                vm.setState {
                    copy(
                        showPaymentMethods = false,
                        paymentOptionTitle = result.title,
                        selectedPaymentMethod = paymentMethod
                    )
                }
            }

            vm.updateNextState()
        }

    }
}
