/*
 * Shows a list of text choices as full-width filled buttons inside an AppDialog and reports the
 * tapped choice through onChoiceSelected. Title, toolbar, cancellability and onDismiss pass
 * straight through to AppDialog, while button colours, text style and spacing default to CoreTheme
 * values.
 */
package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun ChoicesDialog(
    modifier: Modifier = Modifier,
    cancellable: Boolean = true,
    title: String? = null,
    btnTextStyle: TextStyle = CoreTheme.typography.choicesDialog.btnTextStyle,
    btnBgColor: Color = CoreTheme.colors.choicesDialog.btnBgColor,
    btnTextColor: Color = CoreTheme.colors.choicesDialog.btnTextColor,
    choices: List<String>,
    showToolbar: Boolean = CoreTheme.spacings.choicesDialog.showToolbar,
    onChoiceSelected: (choice: String, index: Int) -> Unit,
    onDismiss: (() -> Unit)? = null,
    verticalSpacing: Dp = CoreTheme.spacings.choicesDialog.verticalSpacing,
) {
    AppDialog(
        modifier = modifier,
        showToolbar = showToolbar,
        title = title,
        isCancellable = cancellable,
        onDismiss = onDismiss
    ) {
        // Buttons are separated by verticalSpacing only between items, with no gap added above the
        // first or below the last.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            horizontalAlignment = Alignment.End
        ) {
            // The index is the position in choices, so duplicate strings stay distinguishable:
            // with choices ["Yes", "No", "Yes"], tapping the last button reports ("Yes", 2).
            itemsIndexed(choices) { index, item ->
                PrimaryFilledButton(
                    text = item,
                    textColor = btnTextColor,
                    containerColor = btnBgColor,
                    textStyle = btnTextStyle,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Only onChoiceSelected is called here; this handler does not call onDismiss.
                    onChoiceSelected(item, index)
                }
            }
        }
    }
}
