/*
 * Declares the image picker sheet's state of three flags that Init sets, the events its UI sends
 * to ImagePickerViewModel, and its side-effect type.
 */
package com.ixbeno.core.presentation.imagePicker

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class ImagePickerContract {
    data class State(
        val allowGallery: Boolean = true,
        val allowCamera: Boolean = true,
        val showDeleteAction: Boolean = false,
    ) : ViewState

    /**
     * Private constructors keep every Event subtype nested here.
     */
    sealed class Event private constructor() : ViewEvent {
        data class Init(val allowGallery: Boolean, val allowCamera: Boolean, val showDeleteAction: Boolean) : Event()
        data object PickFromGalleryClicked : Event()
        data object CaptureUsingCameraClicked : Event()
        data object DeleteCurrentPhotoClicked : Event()
        data object CloseClicked : Event()
    }

    /**
     * Same private constructor, so every Effect must be nested here too.
     */
    sealed class Effect private constructor() : ViewSideEffect
}
