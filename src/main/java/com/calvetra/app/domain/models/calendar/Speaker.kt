/*
 * Carries a speaker's profile as a kotlinx-serializable value, with every field nullable.
 */
package com.calvetra.app.domain.models.calendar

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take their null defaults.
 */
@Serializable
data class Speaker(
    val biography: String? = null,
    val church: String? = null,
    val id: Int? = null,
    val moreInfoUrl: String? = null,
    val name: String? = null,
    val role: String? = null,
    val thumbnailImage: String? = null
)
