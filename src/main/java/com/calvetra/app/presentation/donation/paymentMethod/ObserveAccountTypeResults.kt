/*
 * Collects navigation results for as long as the calling coroutine runs, and stores an account
 * type returned by the item picker as the selection and its title.
 */
package com.calvetra.app.presentation.donation.paymentMethod

import com.calvetra.app.presentation.donation.paymentMethod.components.AccountTypeUiModel
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.presentation.itemPicker.ItemPickerSheet

suspend fun NavManager.observeAccountTypeResults(vm: DonationPaymentMethodViewModel) {
    this.collectNavResults {
        val result = it?.result

        // Null results, other sources and other payload types are ignored.
        if (it?.source == ItemPickerSheet::class.simpleName && result is AccountTypeUiModel) {
            vm.setState {
                copy(selectedAccountType = result, accountTypeTitle = result.title)
            }
        }
    }
}
