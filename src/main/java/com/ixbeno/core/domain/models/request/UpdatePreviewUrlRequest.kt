/*
 * Serializable request body that nests its payload under a data field.
 */
package com.ixbeno.core.domain.models.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePreviewUrlRequest(
    val data: UpdatePreviewUrlRequestData
)
