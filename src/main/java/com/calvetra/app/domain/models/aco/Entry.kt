/*
 * Serializable data model for one entry, decoded from JSON whose PascalCase keys are mapped to
 * Kotlin properties by @SerialName.
 */
package com.calvetra.app.domain.models.aco

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the payload decodes as
 * null instead of failing.
 */
@Serializable
data class Entry(
    @SerialName("ACOId")
    val aCOId: Int? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Id")
    val id: Int? = null,
    @SerialName("ImageUrl")
    val imageUrl: String? = null,
    @SerialName("IsACOAd")
    val isACOAd: Boolean? = null,
    @SerialName("Sequence")
    val sequence: Int? = null,
    @SerialName("SubTitle")
    val subTitle: String? = null,
    @SerialName("TemplateURL")
    val templateURL: String? = null,
    @SerialName("Title")
    val title: String? = null
)
