/*
 * Builds a two-button confirmation inside AppDialog: optional centered body text, then a row with
 * a stroked negative button and a filled positive button of equal width. Each button only runs its
 * own callback.
 */
package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.buttons.TertiaryStrokedButton
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.compose.stringResource

/**
 * Asks to confirm: the negative button (Cancel by default) sits before the positive one (Confirm).
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    cancellable: Boolean = true,
    title: String? = null,
    body: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onDismiss: (() -> Unit)? = null,
) {
    // The toolbar shows only when a title is given, so a null title leaves the dialog without a
    // header bar. cancellable feeds AppDialog's isCancellable.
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
            body?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = CoreTheme.colors.secondary,
                    textAlign = TextAlign.Center,
                    style = CoreTheme.typography.bodyMedium,
                )
            }
            // Both buttons take weight 1F, so the row splits evenly whatever the label lengths.
            Row(horizontalArrangement = Arrangement.spacedBy(CoreTheme.spacings.paddingMedium)) {
                // A null label falls back to the localized cancel string; the positive button
                // likewise falls back to confirm.
                TertiaryStrokedButton(
                    modifier = Modifier.weight(1F),
                    text = negativeButtonText ?: stringResource(MR.strings.cancel),
                    onClick = onNegativeClick,
                )
                PrimaryFilledButton(
                    modifier = Modifier.weight(1F),
                    text = positiveButtonText ?: stringResource(MR.strings.confirm),
                    onClick = onPositiveClick,
                )
            }
        }
    }
}
