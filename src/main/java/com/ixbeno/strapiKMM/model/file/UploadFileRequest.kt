package com.ixbeno.strapikmm.model.file

import kotlinx.serialization.Serializable

/**
 * One uploaded file, referred to by its id.
 */
@Serializable
data class UploadFileRequest(
    val id: Int,
)
