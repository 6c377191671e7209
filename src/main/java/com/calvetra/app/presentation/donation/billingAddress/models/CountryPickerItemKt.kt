/*
 * Converts a list of CountryDetail records into picker items, one item per entry and in the same
 * order.
 */
@file:JvmName("CountryPickerItemKt")

package com.calvetra.app.presentation.donation.billingAddress.models

import com.calvetra.app.domain.models.user.CountryDetail

/**
 * Any null id, name or iso3Code becomes an empty string, because the item's fields are non-null.
 */
private fun CountryDetail.toCountryPickerItem() =
    CountryPickerItem(
        key = id ?: "",
        title = name ?: "",
        iso3Code = iso3Code ?: ""
    )

internal fun List<CountryDetail>.toCountryPickerList() = map { it.toCountryPickerItem() }
