/*
 * Holds a kotlinx.serialization model of a response object, with each property tied to its JSON
 * key through @SerialName. A helper method pulls a numeric id out of the product image URL's query
 * string.
 */
package com.calvetra.app.domain.models.aco

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an object missing any key still decodes,
 * leaving that property null. The entries and variants lists can be null themselves or hold null
 * elements.
 */
@Serializable
data class ACOResponse(
    @SerialName("ACOId") val aCOId: Int? = null,
    @SerialName("CMSContentId") val cMSContentId: Int? = null,
    @SerialName("CMSContentSubType") val cMSContentSubType: Int? = null,
    @SerialName("CMSContentType") val cMSContentType: Int? = null,
    @SerialName("CanUserApprove") val canUserApprove: Boolean? = null,
    @SerialName("CanUserCreate") val canUserCreate: Boolean? = null,
    @SerialName("CanUserDelete") val canUserDelete: Boolean? = null,
    @SerialName("CanUserModify") val canUserModify: Boolean? = null,
    @SerialName("CanUserPublish") val canUserPublish: Boolean? = null,
    @SerialName("CanUserRead") val canUserRead: Boolean? = null,
    @SerialName("CurrentStatus") val currentStatus: Int? = null,
    @SerialName("Description") val description: String? = null,
    @SerialName("Entries") val entries: List<Entry?>? = null,
    @SerialName("HeaderImageUrl") val headerImageUrl: String? = null,
    @SerialName("HeaderVideoId") val headerVideoId: Int? = null,
    @SerialName("IsApproved") val isApproved: Boolean? = null,
    @SerialName("IsClickedByCurrentUser") val isClickedByCurrentUser: Boolean? = null,
    @SerialName("IsCoHPartner") val isCoHPartner: Boolean? = null,
    @SerialName("IsLoggedInUser") val isLoggedInUser: Boolean? = null,
    @SerialName("IsMissingApprovals") val isMissingApprovals: Boolean? = null,
    @SerialName("IsSubscribedByFollow") val isSubscribedByFollow: Boolean? = null,
    @SerialName("IsSubscribedById") val isSubscribedById: Boolean? = null,
    @SerialName("ModifiedBy") val modifiedBy: String? = null,
    @SerialName("ModifiedOn") val modifiedOn: String? = null,
    @SerialName("Name") val name: String? = null,
    @SerialName("OrganizationId") val organizationId: Int? = null,
    @SerialName("OrganizationName") val organizationName: String? = null,
    @SerialName("ProductImageUrl") val productImageUrl: String? = null,
    @SerialName("RequiresApproval") val requiresApproval: Boolean? = null,
    @SerialName("StartDateTime") val startDateTime: String? = null,
    @SerialName("Title") val title: String? = null,
    @SerialName("TotalCommentCount") val totalCommentCount: Int? = null,
    @SerialName("Type") val type: String? = null,
    @SerialName("TypeId") val typeId: Int? = null,
    @SerialName("Variants") val variants: List<Variant?>? = null
) {
    /**
     * Extracts the image ID from the productImageUrl.
     */
    fun getImageId(): String? {
        // The id must follow a "?" or "&", which rules out keys like "pid=". Only the digits are
        // captured. For example, "img?w=10&id=123&h=5" captures "123", while "img?id=abc" does not
        // match.
        val regex = """[?&]id=(\d+)""".toRegex()
        // A null URL is searched as an empty string, so it yields null rather than throwing. Only
        // the first match is used, and index 1 of groupValues is the captured digit group.
        return regex.find(productImageUrl ?: "")?.groupValues?.get(1)
    }
}
