package com.calvetra.app.presentation.donation.uiModel

import com.ixbeno.core.presentation.itemPicker.models.PickerItem
import com.ixbeno.core.utils.CommonParcelize

/**
 * UI model that implements [PickerItem] for donation types.
 */
@CommonParcelize
data class DonationTypePickerItem(
    override val key: String,
    override val title: String
) : PickerItem
