/*
 * Passes every argument unchanged to MessageDialog and adds only a header: a CheckCircle icon
 * tinted with the theme's success color.
 */
package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A message dialog headed by a success check mark.
 */
@Composable
fun SuccessDialog(
    modifier: Modifier = Modifier,
    cancellable: Boolean = true,
    title: String? = null,
    body: String? = null,
    buttonText: String? = null,
    onPositiveClick: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
) {
    // No footer is passed, so only the one button shows, and null texts get MessageDialog's
    // defaults, such as OK. The icon is sized by the numberSelectorSize spacing.
    MessageDialog(
        modifier = modifier,
        cancellable = cancellable,
        title = title,
        body = body,
        buttonText = buttonText,
        onPositiveClick = onPositiveClick,
        onDismiss = onDismiss,
        header = {
            Image(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(CoreTheme.spacings.numberSelectorSize),
                colorFilter = ColorFilter.tint(CoreTheme.colors.success),
            )
        },
    )
}
