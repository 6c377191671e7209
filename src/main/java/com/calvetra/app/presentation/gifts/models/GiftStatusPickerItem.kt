/*
 * Picker entry for a gift status, holding the key and title that PickerItem requires.
 */
package com.calvetra.app.presentation.gifts.models

import com.ixbeno.core.presentation.itemPicker.models.PickerItem
import com.ixbeno.core.utils.CommonParcelize

@CommonParcelize
data class GiftStatusPickerItem(
    override val key: String,
    override val title: String
) : PickerItem
