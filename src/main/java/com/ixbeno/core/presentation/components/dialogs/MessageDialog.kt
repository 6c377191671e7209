/*
 * Builds a one-button message on AppDialog, stacking header, body, button and footer in a centered
 * column spaced by paddingXLarge. ForceUpdateDialog and SuccessDialog reuse it by filling the
 * header and footer.
 */
package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.compose.stringResource

/**
 * A titled message with one button (OK by default), between optional header and footer slots.
 */
@Composable
fun MessageDialog(
    modifier: Modifier = Modifier,
    cancellable: Boolean = true,
    title: String? = null,
    body: String? = null,
    buttonText: String? = null,
    onPositiveClick: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // A toolbar appears only when a title is given, and the title is passed to AppDialog for it.
    AppDialog(
        modifier = modifier,
        showToolbar = title != null,
        title = title,
        isCancellable = cancellable,
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(CoreTheme.spacings.paddingXLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Null slots and a null body are skipped, so a call with everything null shows just
            // the button.
            header?.invoke()
            body?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = CoreTheme.colors.secondary,
                    textAlign = TextAlign.Center,
                    style = CoreTheme.typography.bodyMedium,
                )
            }
            // Fills the width and only calls onPositiveClick. A null buttonText falls back to the
            // localized OK string.
            PrimaryFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText ?: stringResource(MR.strings.ok),
                onClick = onPositiveClick,
            )
            // The footer sits below the button, which is where ForceUpdateDialog puts its skip
            // action.
            footer?.invoke()
        }
    }
}
