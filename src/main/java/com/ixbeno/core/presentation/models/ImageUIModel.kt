/*
 * Describes an image that can come from raw bytes, a URL or a drawable resource. When several are
 * set, data returns bytes first, then url, then resource.
 */
package com.ixbeno.core.presentation.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ixbeno.core.utils.CommonParcelize

@CommonParcelize
data class ImageUIModel(
    val id: Int? = null,

    val bytes: ByteArray? = null,

    @DrawableRes
    val resource: Int? = null,

    val url: String? = null,

    val isUpdating: Boolean = false
) : Parcelable {
    val data: Any?
        get() = bytes ?: url ?: resource

    fun hasData(): Boolean = bytes != null || url != null || resource != null
}

/**
 * Replaces only bytes and keeps the other fields. Omitting the argument clears bytes. A null
 * receiver yields a new model that holds just the bytes.
 */
fun ImageUIModel?.copyOrCreate(
    bytes: ByteArray? = null
): ImageUIModel =
    this?.copy(bytes = bytes) ?: ImageUIModel(bytes = bytes)
