/*
 * Draws the sign-in screen purely from a LoginContract.State and turns every user action into a
 * LoginContract.Event passed to onEvent. It holds no state of its own, so field text, button
 * enablement and navigation all depend on whoever owns the state and handles the events. Data
 * flows down as state values and control flows up as events, with nothing decided locally.
 */
package com.calvetra.app.presentation.auth.login.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.calvetra.app.MR
import com.calvetra.app.presentation.auth.login.LoginContract
import com.calvetra.app.presentation.auth.login.components.inputs.LoginInputFields
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.buttons.PrimaryTextButton
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun LoginContent(
    state: LoginContract.State,
    onEvent: (LoginContract.Event) -> Unit
) {
    // The back arrow only emits BackClicked, so leaving the screen depends on the event handler.
    AppScreenColumn(
        horizontalPadding = AppTheme.spacings.spacing44,
        verticalPadding = AppTheme.spacings.spacing20,
        isScrollable = true,
        showTopBar = true,
        title = stringResource(MR.strings.sign_in),
        showBackButton = true,
        onBackClick = { onEvent(LoginContract.Event.BackClicked) },
        imePadding = true
    ) {
        // The fields are controlled: they show state values and report each edit as an event, so
        // typed text appears only after the caller's state takes it in. The keyboard Done action
        // sends the same LoginClicked as the button, and nothing here checks isLoginEnabled first.
        LoginInputFields(
            email = state.email,
            password = state.password,
            onEmailChange = { onEvent(LoginContract.Event.EmailChanged(it)) },
            onPasswordChange = { onEvent(LoginContract.Event.PasswordChanged(it)) },
            onPasswordDoneClick = { onEvent(LoginContract.Event.LoginClicked) }
        )
        PrimaryTextButton(
            text = stringResource(MR.strings.forget_password_button),
            textStyle = AppTheme.typography.museoSansBold16.copy(textDecoration = TextDecoration.Underline),
            modifier = Modifier.padding(top = AppTheme.spacings.spacing16),
            onClick = { onEvent(LoginContract.Event.ForgetPasswordClicked) }
        )
        // Enablement is read straight from state.isLoginEnabled and not computed in this
        // composable.
        PrimaryFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing24),
            text = stringResource(MR.strings.login),
            enabled = state.isLoginEnabled,
            onClick = { onEvent(LoginContract.Event.LoginClicked) }
        )
        // This row places the prompt text beside the register link, 5-step spacing apart and
        // centred vertically. The row's spacing54 top padding separates the pair from the login
        // button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacings.spacing54),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing5),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(MR.strings.dont_have_account_button),
                color = AppTheme.colors.white,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.museoSansLight16
            )
            // The link takes no padding of its own, so its position comes entirely from the Row's
            // arrangement.
            PrimaryTextButton(
                text = stringResource(MR.strings.register),
                textStyle = AppTheme.typography.museoSansBold16.copy(textDecoration = TextDecoration.Underline),
                onClick = { onEvent(LoginContract.Event.CreateAccountClicked) }
            )
        }
    }
}
