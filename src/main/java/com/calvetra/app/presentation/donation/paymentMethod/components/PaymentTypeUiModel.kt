/*
 * Holds one payment type's key and display title as a PickerItem, marked both parcelable and
 * kotlinx-serializable.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import com.ixbeno.core.presentation.itemPicker.models.PickerItem
import com.ixbeno.core.utils.CommonParcelize
import kotlinx.serialization.Serializable

@CommonParcelize
@Serializable
data class PaymentTypeUiModel(
    override val key: String,
    override val title: String,
) : PickerItem
