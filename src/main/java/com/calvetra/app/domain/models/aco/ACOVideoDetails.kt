/*
 * Holds one video record for conversion to and from JSON with kotlinx.serialization, each property
 * bound to its PascalCase key by @SerialName.
 */
package com.calvetra.app.domain.models.aco

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a record that lacks any key still decodes
 * and leaves that field null. Callers must null-check each value, videoId included, before use.
 * startDateTime is kept as a raw string, with no date parsing.
 */
@Serializable
data class ACOVideoDetails(
    @SerialName("HasCDProduct") val hasCDProduct: Boolean? = null,
    @SerialName("HasDVDProduct") val hasDVDProduct: Boolean? = null,
    @SerialName("Height") val height: Int? = null,
    @SerialName("IsActive") val isActive: Boolean? = null,
    @SerialName("OrganizationId") val organizationId: Int? = null,
    @SerialName("OrganizationName") val organizationName: String? = null,
    @SerialName("Outline") val outline: Int? = null,
    @SerialName("PersonId") val personId: Int? = null,
    @SerialName("PosterBoard") val posterBoard: Int? = null,
    @SerialName("SingleDay") val singleDay: Boolean? = null,
    @SerialName("SpeakerThumb") val speakerThumb: Int? = null,
    @SerialName("StartDateTime") val startDateTime: String? = null,
    @SerialName("Title") val title: String? = null,
    @SerialName("VideoId") val videoId: Int? = null,
    @SerialName("VideoLink") val videoLink: String? = null,
    @SerialName("VideoProviderId") val videoProviderId: Int? = null,
    @SerialName("VideoProviderName") val videoProviderName: String? = null,
    @SerialName("Width") val width: Int? = null,
    @SerialName("YouTubeId") val youTubeId: String? = null
)
