/*
 * Request body holding one preview URL, serialized under the key previewURL instead of the
 * property name.
 */
package com.ixbeno.core.domain.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePreviewUrlRequestData(
    @SerialName("previewURL") val previewUrl: String,
)
