/*
 * Wraps the shared PasswordTextInputField as a single-line password field with a visibility toggle
 * and the localized password label. The text and its changes pass straight through, so the caller
 * owns the value.
 */
package com.calvetra.app.presentation.auth.setPassword.components.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.calvetra.app.MR
import com.ixbeno.core.presentation.components.inputFields.PasswordTextInputField

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun SetPasswordInputField(
    modifier: Modifier = Modifier,
    password: String,
    onPasswordChange: (String) -> Unit,
    onDoneClick: () -> Unit
) {
    PasswordTextInputField(
        modifier = modifier.fillMaxWidth(),
        text = password,
        onValueChange = onPasswordChange,
        label = stringResource(MR.strings.password),
        keyboardActions = KeyboardActions(onDone = { onDoneClick() }),
        keyboardType = KeyboardType.Password,
        singleLine = true,
        showVisibilityToggle = true
    )
}
