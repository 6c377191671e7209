/*
 * Handles the picker sheet's events: Init copies its three flags into state, and every other event
 * closes the sheet with a result through navManager.
 */
package com.ixbeno.core.presentation.imagePicker

import com.ixbeno.core.presentation.base.CoreViewModel
import com.ixbeno.core.presentation.imagePicker.ImagePickerContract.Event
import com.ixbeno.core.presentation.imagePicker.models.ImagePickerResult

/**
 * The sheet closes with its answer under the ImagePickerContract key: Cancelled, ImageDeleted, or
 * the gallery or camera event for the opener to fetch the image from that source.
 */
class ImagePickerViewModel : CoreViewModel<ImagePickerContract.State, ImagePickerContract.Event, ImagePickerContract.Effect>() {

    override fun setInitialState() = ImagePickerContract.State()

    override fun handleEvents(event: Event) = when (event) {
        is Event.Init -> setState {
            copy(allowGallery = event.allowGallery, allowCamera = event.allowCamera, showDeleteAction = event.showDeleteAction)
        }
        Event.CloseClicked -> closeWith(ImagePickerResult.Cancelled)
        Event.DeleteCurrentPhotoClicked -> closeWith(ImagePickerResult.ImageDeleted)
        // The event object itself is the result, so the opener receives an Event here and an
        // ImagePickerResult for close or delete.
        Event.PickFromGalleryClicked, Event.CaptureUsingCameraClicked -> closeWith(event)
    }

    /**
     * The key is the contract class's simple name, so opener and sheet must both use it; the
     * result is typed Any.
     */
    private fun closeWith(result: Any) = navManager.goBackWithResult(ImagePickerContract::class.simpleName, result)
}
