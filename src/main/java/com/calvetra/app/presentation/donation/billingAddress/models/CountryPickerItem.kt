/*
 * One country choice for the shared item picker, carrying iso3Code beside the key and title that
 * PickerItem requires.
 */
package com.calvetra.app.presentation.donation.billingAddress.models

import com.ixbeno.core.presentation.itemPicker.models.PickerItem
import com.ixbeno.core.utils.CommonParcelize

@CommonParcelize
data class CountryPickerItem(
    override val key: String,
    override val title: String,
    val iso3Code: String,
) : PickerItem
