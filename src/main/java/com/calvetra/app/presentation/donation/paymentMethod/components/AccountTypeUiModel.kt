/*
 * Describes one account-type choice for a picker: a key with a display title, serializable through
 * kotlinx.serialization.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import com.ixbeno.core.presentation.itemPicker.models.PickerItem
import com.ixbeno.core.utils.CommonParcelize
import kotlinx.serialization.Serializable

@CommonParcelize
@Serializable
data class AccountTypeUiModel(
    override val key: String,
    override val title: String,
) : PickerItem
