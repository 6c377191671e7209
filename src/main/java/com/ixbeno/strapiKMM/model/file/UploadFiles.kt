/*
 * Wraps upload file requests in one serializable object.
 */
package com.ixbeno.strapikmm.model.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is written under the JSON key "files", not "data".
 */
@Serializable
data class UploadFiles(
    @SerialName("files") val data: List<UploadFileRequest>
)
