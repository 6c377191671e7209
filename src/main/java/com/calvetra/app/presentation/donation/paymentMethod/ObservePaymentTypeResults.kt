/*
 * Collects navigation results and, when the item picker returns a PaymentTypeUiModel, stores it as
 * the selected payment type.
 */
package com.calvetra.app.presentation.donation.paymentMethod

import com.calvetra.app.presentation.donation.paymentMethod.components.PaymentTypeUiModel
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.presentation.itemPicker.ItemPickerSheet

suspend fun NavManager.observePaymentTypeResults(vm: DonationPaymentMethodViewModel) {
    this.collectNavResults {
        val result = it?.result

        if (it?.source == ItemPickerSheet::class.simpleName && result is PaymentTypeUiModel) {
            vm.setState {
                copy(selectedPaymentType = result)
            }
            // Called only for matching picker results, after the selected type is stored.
            vm.updateNextState()
        }
    }
}
