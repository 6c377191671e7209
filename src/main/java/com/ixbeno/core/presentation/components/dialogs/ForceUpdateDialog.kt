/*
 * Builds the update prompt on MessageDialog: an image header, an optional body, an update button,
 * and a skip text button in the footer unless the update is required.
 */
package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixbeno.core.presentation.components.buttons.PrimaryTextButton
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * Offers an app update. A required update can be neither skipped nor dismissed.
 */
@Composable
fun ForceUpdateDialog(
    modifier: Modifier = Modifier,
    required: Boolean = false,
    title: String? = null,
    body: String? = null,
    image: ImageResource? = null,
    updateButtonText: String? = null,
    skipUpdateButtonText: String? = null,
    onUpdateClick: () -> Unit = {},
    onSkipUpdateClicked: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
) {
    // required turns off cancellation and drops the footer, so no skip button exists; for example,
    // required = true leaves only the update button. A null title, button text or image falls back
    // to the app's string and image resources, and the header image is sized by
    // lottieProgressSize.
    MessageDialog(
        modifier = modifier,
        cancellable = !required,
        title = title ?: stringResource(MR.strings.force_update_title),
        body = body,
        buttonText = updateButtonText ?: stringResource(MR.strings.update_button),
        onPositiveClick = onUpdateClick,
        onDismiss = onDismiss,
        header = {
            Image(
                painter = painterResource(image ?: MR.images.ic_upgrade),
                contentDescription = null,
                modifier = Modifier.size(CoreTheme.spacings.lottieProgressSize),
            )
        },
        footer = if (required) null else {
            {
                // Fills the width below the update button; its label falls back to the skip
                // string.
                PrimaryTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = skipUpdateButtonText ?: stringResource(MR.strings.skip_update_button),
                    onClick = onSkipUpdateClicked,
                )
            }
        },
    )
}
