/*
 * Draws the forgot-password screen from a ForgetPasswordContract.State and sends each user action
 * to the caller as an Event through onEvent. The composable keeps no state of its own. The field
 * shows only the email held in state, so typed text appears after the caller handles EmailChanged
 * and passes in a new State. A submit can be sent either from the keyboard's Done action or from
 * the button at the bottom.
 */
package com.calvetra.app.presentation.auth.forgetPassword.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.calvetra.app.MR
import com.calvetra.app.presentation.auth.forgetPassword.ForgetPasswordContract
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun ForgetPasswordContent(
    state: ForgetPasswordContract.State,
    onEvent: (ForgetPasswordContract.Event) -> Unit
) {
    // Pressing back sends BackClicked and does not navigate by itself, so the screen closes only
    // if the event handler does that.
    AppScreenColumn(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing44),
        horizontalPadding = AppTheme.spacings.spacing20,
        isScrollable = true,
        showTopBar = true,
        title = stringResource(MR.strings.sign_in),
        showBackButton = true,
        onBackClick = { onEvent(ForgetPasswordContract.Event.BackClicked) },
        imePadding = true,
    ) {
        Text(
            text = stringResource(MR.strings.forget_password),
            style = AppTheme.typography.museoSansMedium32,
            color = AppTheme.colors.white

        )
        Text(
            text = stringResource(MR.strings.forget_password_hint),
            style = AppTheme.typography.museoSansThin14,
            color = AppTheme.colors.white,
            modifier = Modifier.padding(top = AppTheme.spacings.spacing12),
        )
        TertiaryTextInputField(
            modifier = Modifier.fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing24),
            value = state.email.orEmpty(),
            label = stringResource(MR.strings.email),
            onValueChange = {
                onEvent(ForgetPasswordContract.Event.EmailChanged(it))
            },
            keyboardType = KeyboardType.Email,
            keyboardActions = KeyboardActions(
                onDone = { onEvent(ForgetPasswordContract.Event.SubmitClicked) },
            ),
            singleLine = true,
        )
        // The weight takes up the leftover height of the column, which pushes the submit button to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))

        PrimaryFilledButton(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = AppTheme.spacings.spacing16),
            text = stringResource(MR.strings.submit),
            enabled = state.isSubmitEnabled,
            onClick = { onEvent(ForgetPasswordContract.Event.SubmitClicked) }
        )
    }
}
