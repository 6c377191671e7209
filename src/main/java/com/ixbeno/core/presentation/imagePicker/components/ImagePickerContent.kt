/*
 * Shows the image picker as a bottom sheet whose option rows depend on flags in the contract
 * state, and reports every tap back to the caller as a contract event through onEvent. Nothing is
 * remembered here, so which rows appear is decided entirely by the state passed in. The close icon
 * and each row map to exactly one event.
 */
package com.ixbeno.core.presentation.imagePicker.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.ixbeno.core.presentation.components.bottomSheets.BottomSheetContainer
import com.ixbeno.core.presentation.components.options.OptionItem
import com.ixbeno.core.presentation.imagePicker.ImagePickerContract
import com.ixbeno.core.presentation.options.models.OptionUIModel
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.asCommon
import com.ixbeno.core.utils.extensions.toHexString
import com.ixbeno.coreApp.MR
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun ImagePickerContent(
    state: ImagePickerContract.State,
    onEvent: (ImagePickerContract.Event) -> Unit
) {
    BottomSheetContainer(
        startIcon = Icons.Default.Close,
        onStartClick = { onEvent(ImagePickerContract.Event.CloseClicked) }
    ) {

        // The three flags are checked independently, so rows keep the order gallery, camera,
        // delete; with all flags false, the sheet shows only the close icon.
        if (state.allowGallery) {
            OptionItem(
                option = OptionUIModel(
                    icon = MR.images.ic_photo_library.asCommon(),
                    title = stringResource(MR.strings.choose_from_library),
                ),
                onClick = { onEvent(ImagePickerContract.Event.PickFromGalleryClicked) },
            )
        }

        if (state.allowCamera) {
            OptionItem(
                option = OptionUIModel(
                    icon = MR.images.ic_camera.asCommon(),
                    title = stringResource(MR.strings.take_photo),
                ),
                onClick = { onEvent(ImagePickerContract.Event.CaptureUsingCameraClicked) },
            )
        }

        if (state.showDeleteAction) {
            // The remove row takes the theme's danger color, converted to a hex string with its
            // alpha channel kept.
            OptionItem(
                option = OptionUIModel(
                    icon = MR.images.ic_delete.asCommon(),
                    title = stringResource(MR.strings.remove_current_photo),
                    color = CoreTheme.colors.danger.toHexString(includeAlpha = true)
                ),
                onClick = { onEvent(ImagePickerContract.Event.DeleteCurrentPhotoClicked) }
            )
        }
    }
}
