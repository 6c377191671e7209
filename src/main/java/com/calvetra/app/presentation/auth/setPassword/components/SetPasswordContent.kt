/*
 * Renders the password-entry screen as a stateless composable. It reads the password and
 * isSubmitEnabled from SetPasswordContract.State and reports every user action upward through
 * onEvent as a SetPasswordContract.Event, keeping no state of its own. Typing sends
 * PasswordChanged with the new text, and the back button sends BackClicked. The keyboard Done
 * action and the submit button both send SubmitClicked.
 */
package com.calvetra.app.presentation.auth.setPassword.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calvetra.app.MR
import com.calvetra.app.presentation.auth.setPassword.SetPasswordContract
import com.calvetra.app.presentation.auth.setPassword.components.field.SetPasswordInputField
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun SetPasswordContent(
    state: SetPasswordContract.State,
    onEvent: (SetPasswordContract.Event) -> Unit
) {
    // Children are spaced by spacing20. The spacing24 top padding on the field and the hint adds
    // to that gap instead of replacing it.
    AppScreenColumn(
        title = stringResource(MR.strings.sign_in),
        showBackButton = true,
        onBackClick = { onEvent(SetPasswordContract.Event.BackClicked) },
        topPadding = AppTheme.spacings.spacing44,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing20),
        isScrollable = true,
        showTopBar = true,
        imePadding = true
    ) {
        Text(
            text = stringResource(MR.strings.enter_password),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansMedium32
        )

        // The keyboard Done action sends the same SubmitClicked as the button but ignores
        // isSubmitEnabled, so the view model checks the password again.
        SetPasswordInputField(
            password = state.password,
            onPasswordChange = { onEvent(SetPasswordContract.Event.PasswordChanged(it)) },
            onDoneClick = { onEvent(SetPasswordContract.Event.SubmitClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing24)
        )

        Text(
            text = stringResource(MR.strings.password_criteria_hint),
            modifier = Modifier.padding(top = AppTheme.spacings.spacing24),
            style = AppTheme.typography.museoSansLight14,
            color = AppTheme.colors.white
        )

        // The weight gives this spacer the column's leftover height, which places the button after
        // it toward the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Whether the button is enabled comes straight from state.isSubmitEnabled, so this
        // composable makes no validity decision itself.
        PrimaryFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(MR.strings.submit),
            enabled = state.isSubmitEnabled,
            onClick = { onEvent(SetPasswordContract.Event.SubmitClicked) }
        )
    }
}
