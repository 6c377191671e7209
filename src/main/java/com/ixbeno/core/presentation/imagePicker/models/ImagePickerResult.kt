/*
 * A parcelable outcome of the picker: it was cancelled, the current image was deleted, or a new
 * image was picked and is carried as raw bytes.
 */
package com.ixbeno.core.presentation.imagePicker.models

import android.os.Parcelable
import com.ixbeno.core.utils.CommonParcelize

@CommonParcelize
sealed class ImagePickerResult : Parcelable {
    @CommonParcelize
    data object Cancelled : ImagePickerResult()

    @CommonParcelize
    data object ImageDeleted : ImagePickerResult()

    @CommonParcelize
    data class ImagePicked(val bytes: ByteArray) : ImagePickerResult()
}
