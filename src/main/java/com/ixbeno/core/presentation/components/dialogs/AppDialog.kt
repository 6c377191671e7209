package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A customizable dialog component for displaying content with an optional toolbar.
 *
 * @param modifier Modifier to be applied to the dialog container.
 * @param showToolbar Whether to display a title [DialogToolbar].
 * @param title Title text to be displayed in the [DialogToolbar].
 * @param isCancellable Whether the dialog can be dismissed.
 * @param onDismiss Callback invoked when:
 * - user clicks cancel icon in [DialogToolbar]
 * - user clicks outside of the dialog
 * - user clicks back button on home screen
 * @param contentPadding Padding to be applied to the content of the dialog.
 * @param containerPadding Padding around the dialog container.
 * @param shape Shape of the dialog container.
 * @param containerBackground Background color of the dialog container.
 * @param content Composable content to be displayed in the dialog.
 */
@Composable
fun AppDialog(
    modifier: Modifier = Modifier,
    showToolbar: Boolean = false,
    title: String? = null,
    isCancellable: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(CoreTheme.spacings.appDialog.contentPadding),
    containerPadding: PaddingValues = PaddingValues(CoreTheme.spacings.appDialog.containerPadding),
    shape: RoundedCornerShape = CoreTheme.shapes.appDialog.shape,
    containerBackground: Color = CoreTheme.colors.appDialog.containerBgColor,
    content: @Composable () -> Unit,
) {
    // Disabling the platform default width lets the modifier and containerPadding decide how wide
    // the dialog is, instead of the platform's fixed dialog width.
    val properties = DialogProperties(
        usePlatformDefaultWidth = false,
    )

    // Dialog does not hide itself on a dismiss request; it stays shown until the caller stops
    // composing AppDialog, so ignoring the request keeps it open.
    Dialog(
        onDismissRequest = {
            if (isCancellable && onDismiss != null) {
                onDismiss()
            }
        },
        properties = properties
    ) {
        // Padding is applied before clip and background, so containerPadding stays a transparent
        // margin around the rounded card. Reversing the order would paint the background into that
        // margin.
        Column(
            modifier = modifier
                .padding(containerPadding)
                .clip(shape)
                .background(containerBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showToolbar) {
                DialogToolbar(
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    showClose = isCancellable,
                    onClose = {
                        if (onDismiss != null) {
                            onDismiss()
                        }
                    }
                )
            }

            // contentPadding sits inside the clipped background and applies only to content, not
            // to the toolbar above it.
            Box(
                modifier = Modifier.padding(contentPadding),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}
