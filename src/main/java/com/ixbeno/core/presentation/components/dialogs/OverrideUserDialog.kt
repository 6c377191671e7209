/*
 * Shows a dialog where the user types a numeric ID to override the current user, and can
 * optionally reset it. The typed text is held in one remembered string state. The input field
 * writes that state, and the override button reads it both to decide whether it is enabled and to
 * parse the ID it passes to onOverrideClick. The reset button is composed only when onResetClick
 * is supplied. Spacing, colors and text styles default to CoreTheme values, and each can be
 * replaced per call.
 */
package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.coreApp.MR

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun OverrideUserDialog(
    modifier: Modifier = Modifier,
    onOverrideClick: ((userId: Int?) -> Unit)? = null,
    onResetClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    showToolbar: Boolean = CoreTheme.spacings.overrideUserDialog.showToolbar,
    msgSpacing: Dp = CoreTheme.spacings.overrideUserDialog.msgSpacing,
    bodyTextAlign: TextAlign = CoreTheme.spacings.overrideUserDialog.bodyTextAlign,
    overrideBtnPadding: PaddingValues = PaddingValues(top = CoreTheme.spacings.overrideUserDialog.overrideBtnPadding),
    resetBtnPadding: PaddingValues = PaddingValues(top = CoreTheme.spacings.overrideUserDialog.resetBtnPadding),
    idTextPadding: PaddingValues = PaddingValues(top = CoreTheme.spacings.overrideUserDialog.idTextPadding),
    overrideTextStyle: TextStyle = CoreTheme.typography.overrideUserDialog.overrideTextStyle,
    overrideBtnBgColor: Color = CoreTheme.colors.overrideUserDialog.overrideBtnBgColor,
    overrideBtnTextColor: Color = CoreTheme.colors.overrideUserDialog.overrideBtnTextColor,
    resetTextStyle: TextStyle = CoreTheme.typography.overrideUserDialog.resetTextStyle,
    resetBtnBgColor: Color = CoreTheme.colors.overrideUserDialog.resetBtnBgColor,
    resetBtnTextColor: Color = CoreTheme.colors.overrideUserDialog.resetBtnTextColor,
    bodyTextColor: Color = CoreTheme.colors.overrideUserDialog.bodyTextColor,
    bodyTextStyle: TextStyle = CoreTheme.typography.overrideUserDialog.bodyTextStyle
) {
    // The entry is kept as a String rather than an Int so the field can be empty or hold partial
    // text. It survives recomposition through remember, but not activity recreation, because
    // rememberSaveable is not used.
    var override by remember { mutableStateOf("") }
    // The dialog title comes from the override_current_user string, and dismissing the dialog
    // calls onBackClick, which may be null.
    AppDialog(
        modifier,
        showToolbar,
        stringResource(MR.strings.override_current_user),
        true,
        onDismiss = onBackClick
    ) {
        // Every child fills the full width, so the End alignment has no visible effect on the
        // elements shown here.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The explanatory message uses bodyTextAlign for its text alignment, because the Text
            // fills the whole row.
            Text(
                text = stringResource(MR.strings.override_current_user_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = msgSpacing),
                color = bodyTextColor,
                textAlign = bodyTextAlign,
                style = bodyTextStyle
            )

            // The lambda stores every change without filtering. The numeric keyboard type only
            // requests a keyboard, so pasted non-digit text can still reach the state.
            TertiaryTextInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(idTextPadding),
                value = override,
                onValueChange = {
                    override = it
                },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                singleLine = true,
            )

            val buttonText = stringResource(MR.strings.override)
            // The button is enabled as soon as the text is non-empty, not when it is a valid
            // number. For example, "007" yields 7, while "12a" or an out-of-range "3000000000"
            // yields null.
            PrimaryFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(overrideBtnPadding),
                text = buttonText,
                textStyle = overrideTextStyle,
                textColor = overrideBtnTextColor,
                containerColor = overrideBtnBgColor,
                isEnabled = override.isNotEmpty(),
                onClick = {
                    // A non-numeric entry is passed on as null
                    onOverrideClick?.invoke(override.toIntOrNull())
                }
            )

            // Using let here works as a null check: with no reset callback, no reset button is
            // composed at all.
            onResetClick?.let {
                val resetText = stringResource(MR.strings.reset_current_user)
                // The reset button has no isEnabled argument, so it is not tied to the typed text
                // and does not read the override state.
                PrimaryFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(resetBtnPadding),
                    text = resetText,
                    textStyle = resetTextStyle,
                    textColor = resetBtnTextColor,
                    containerColor = resetBtnBgColor,
                    onClick = onResetClick
                )
            }
        }
    }
}
