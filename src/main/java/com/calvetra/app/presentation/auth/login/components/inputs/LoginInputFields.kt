/*
 * Lays out the login screen's email and password fields in a full-width column and holds no state
 * of its own. The caller passes the current text in, and each edit goes back out through the
 * change callbacks, so a field shows only what the caller passes back in.
 */
package com.calvetra.app.presentation.auth.login.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.inputFields.PasswordTextInputField
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun LoginInputFields(
    modifier: Modifier = Modifier,
    email: String,
    password: String,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordDoneClick: () -> Unit,
) {
    // Spacing comes from the app theme, so changing spacing16 there also moves these two fields
    // apart or together.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16),
    ) {
        // The email keyboard type only changes the soft keyboard layout and does not check the
        // address.
        TertiaryTextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = email,
            label = stringResource(MR.strings.email),
            onValueChange = onEmailChange,
            keyboardType = KeyboardType.Email,
            singleLine = true,
        )

        // ImeAction.Done and the onDone handler work as a pair, so pressing Done on the keyboard
        // calls onPasswordDoneClick.
        PasswordTextInputField(
            modifier = Modifier.fillMaxWidth(),
            text = password,
            label = stringResource(MR.strings.password),
            onValueChange = onPasswordChange,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = { onPasswordDoneClick() }
            ),
            singleLine = true,
            showVisibilityToggle = true,
        )
    }
}
