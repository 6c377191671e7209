/*
 * Minimal data implementation of PickerItem that holds only a key and a title.
 */
package com.ixbeno.core.presentation.itemPicker.models

import com.ixbeno.core.utils.CommonParcelize

@CommonParcelize
data class PickerItemUIModel(
    override val key: String,
    override val title: String,
) : PickerItem
