/*
 * Renders the registration form without storing any state of its own. Every input, checkbox and
 * button reads its value from RegisterContract.State and reports user actions only by calling
 * onEvent with a RegisterContract.Event. A typed character or a toggled box therefore shows up
 * only after the event handler produces a new State carrying the change. The layout runs top to
 * bottom inside a scrollable AppScreenColumn whose top bar has a back button: three text inputs,
 * the newsletter and terms checkboxes, the register button, and finally a prompt that leads to
 * login.
 */
package com.calvetra.app.presentation.auth.register.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration

import com.calvetra.app.MR
import com.calvetra.app.presentation.auth.register.RegisterContract
import com.calvetra.app.presentation.auth.register.components.termsText.TermsText
import com.calvetra.app.presentation.components.containers.AppScreenColumn
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.presentation.components.buttons.PrimaryTextButton
import com.ixbeno.core.presentation.components.inputFields.TertiaryTextInputField

import dev.icerock.moko.resources.compose.stringResource

/**
 * Declared with an expression body, so it returns whatever AppScreenColumn returns; the lambda
 * after the call holds the column's children in display order.
 */
@Composable
fun RegisterContent(
    state: RegisterContract.State,
    onEvent: (RegisterContract.Event) -> Unit
) = AppScreenColumn(
    horizontalPadding = AppTheme.spacings.spacing16,
    topPadding = AppTheme.spacings.spacing44,
    bottomPadding = AppTheme.spacings.spacing20,
    isScrollable = true,
    showTopBar = true,
    title = stringResource(resource = MR.strings.register),
    showBackButton = true,
    onBackClick = { onEvent(RegisterContract.Event.BackClicked) },
    imePadding = true
) {
    // Words capitalization asks the soft keyboard to start each word of the name with a capital
    // letter; the typed text itself is not altered here.
    TertiaryTextInputField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacings.spacing16),
        value = state.firstName,
        label = stringResource(resource = MR.strings.first_name),
        onValueChange = { onEvent(RegisterContract.Event.FirstNameChanged(it)) },
        capitalization = KeyboardCapitalization.Words,
        singleLine = true
    )

    TertiaryTextInputField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacings.spacing16),
        value = state.lastName,
        label = stringResource(resource = MR.strings.last_name),
        onValueChange = { onEvent(RegisterContract.Event.LastNameChanged(it)) },
        capitalization = KeyboardCapitalization.Words,
        singleLine = true
    )

    // Pressing Done on the keyboard sends the same RegisterClicked event as the register button.
    // This path does not read state.isRegisterEnabled, so the handler receives the event whatever
    // that flag holds.
    TertiaryTextInputField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacings.spacing16),
        value = state.email,
        label = stringResource(resource = MR.strings.email),
        onValueChange = { onEvent(RegisterContract.Event.EmailChanged(it)) },
        keyboardType = KeyboardType.Email,
        keyboardActions = KeyboardActions(
            onDone = { onEvent(RegisterContract.Event.RegisterClicked) }
        ),
        singleLine = true
    )

    // The checkbox passes the new checked value to SignUpForNewsLetterChecked rather than toggling
    // anything itself, so the box changes only once the handler updates
    // isSignUpForNewsLetterChecked in the next State.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacings.spacing24),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16)
    ) {
        Checkbox(
            checked = state.isSignUpForNewsLetterChecked,
            onCheckedChange = { onEvent(RegisterContract.Event.SignUpForNewsLetterChecked(it)) },
            modifier = Modifier.size(AppTheme.spacings.spacing12),
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.ncsBlue,
                uncheckedColor = AppTheme.colors.taupeGray,
                checkmarkColor = AppTheme.colors.white
            )
        )

        // The label is plain Text with no click handler, so tapping it does not toggle the
        // checkbox; only the box itself responds.
        Text(
            text = stringResource(resource = MR.strings.signup_for_news_letter),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight16
        )
    }

    // Built the same way as the newsletter row: the same checkbox size and colors, with the new
    // value going to TermsAndPrivacyChecked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacings.spacing16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16)
    ) {
        Checkbox(
            checked = state.isTermsAndPrivacyChecked,
            onCheckedChange = { onEvent(RegisterContract.Event.TermsAndPrivacyChecked(it)) },
            modifier = Modifier.size(AppTheme.spacings.spacing12),
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.ncsBlue,
                uncheckedColor = AppTheme.colors.taupeGray,
                checkmarkColor = AppTheme.colors.white
            )
        )

        // TermsText takes two separate callbacks, so a tap on the terms link and a tap on the
        // privacy link reach the handler as different events.
        TermsText(
            onTermsClick = {
                onEvent(RegisterContract.Event.TermsAndConditionsClicked)
            },
            onPrivacyClick = {
                onEvent(RegisterContract.Event.PrivacyPolicyClicked)
            }
        )
    }

    // Whether the button is enabled comes only from state.isRegisterEnabled; nothing in this
    // function works out whether the fields or the checkboxes are valid.
    PrimaryFilledButton(
        text = stringResource(resource = MR.strings.register),
        isEnabled = state.isRegisterEnabled,
        onClick = { onEvent(RegisterContract.Event.RegisterClicked) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacings.spacing24)
    )

    // Shown at the end of the form for users who already have an account. The underlined bold text
    // button sends LoginClicked, and any navigation is left to the handler.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.spacings.spacing54),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing5)
    ) {
        Text(
            text = stringResource(resource = MR.strings.already_have_account),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight16
        )

        PrimaryTextButton(
            text = stringResource(resource = MR.strings.login),
            onClick = { onEvent(RegisterContract.Event.LoginClicked) },
            textStyle = AppTheme.typography.museoSansBold16.copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
