/*
 * Decodes the countries list reply; a missing Countries key leaves countries null rather than
 * empty.
 */
package com.calvetra.app.domain.models.dontation.billingAddress

import com.calvetra.app.domain.models.user.CountryDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountriesListResponse(
    @SerialName("Countries") val countries: List<CountryDetail>? = null
)
