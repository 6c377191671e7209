/*
 * Renders a password input by wrapping BaseTextInputField with a locally held visibility flag.
 * That flag, passwordVisible, drives both the visual transformation and the eye icon. Tapping the
 * end icon flips the flag, and the recomposition that follows switches masking on or off. Only the
 * displayed form changes: the text string and onValueChange reach BaseTextInputField as given.
 * helperText becomes the error message only while isError is true.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * Password variant of BaseTextInputField: every parameter is forwarded unchanged, and this
 * function only adds masking and an optional eye toggle. Defaults come from the
 * passwordTextInputField entries of CoreTheme. keyboardType defaults to Password, so the
 * keyboard also treats the input as a password.
 */
@Composable
fun PasswordTextInputField(
    modifier: Modifier = Modifier,
    text: String,
    label: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Password,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
    minHeight: Dp = CoreTheme.spacings.passwordTextInputField.minHeight,
    helperText: String? = null,
    trailingIconSize: Dp = CoreTheme.spacings.passwordTextInputField.endIconSize,
    leadingIcon: ImageVector? = null,
    leadingPainter: Painter? = null,
    leadingIconSize: Dp = CoreTheme.spacings.passwordTextInputField.startIconSize,
    onLeadingIconClick: (() -> Unit)? = null,
    leadingIconColor: Color = CoreTheme.colors.passwordTextInputField.iconColor,
    suffix: String? = null,
    minLines: Int = 1,
    shape: RoundedCornerShape = CoreTheme.shapes.passwordTextInputField.shape,
    alignment: TextAlign? = null,
    isError: Boolean = false,
    isInteractive: Boolean = false,
    isCompact: Boolean = false,
    showVisibilityToggle: Boolean = false,
    textStyle: TextStyle = CoreTheme.typography.passwordTextInputField.textStyle,
    textColor: Color = CoreTheme.colors.passwordTextInputField.textColor,
    placeholderStyle: TextStyle = CoreTheme.typography.passwordTextInputField.placeholderTextStyle,
    placeholderColor: Color = CoreTheme.colors.passwordTextInputField.placeholderColor,
    labelStyle: TextStyle = CoreTheme.typography.passwordTextInputField.labelTextStyle,
    labelColor: Color = CoreTheme.colors.passwordTextInputField.labelColor,
    errorStyle: TextStyle = CoreTheme.typography.passwordTextInputField.errorTextStyle,
    errorColor: Color = CoreTheme.colors.passwordTextInputField.errorColor,
    focusedBorderColor: Color = CoreTheme.colors.passwordTextInputField.focusedBorderColor,
    unfocusedBorderColor: Color = CoreTheme.colors.passwordTextInputField.unFocusedBorderColor,
    backgroundColor: Color = CoreTheme.colors.passwordTextInputField.bgColor,
    elevation: Dp = CoreTheme.spacings.passwordTextInputField.elevation,
    shadowColor: Color = CoreTheme.colors.passwordTextInputField.shadowColor

) {
    // The flag is created with remember, so it survives recomposition but starts hidden again if
    // this composable leaves the composition and returns. It is not hoisted, so a caller cannot
    // read it or set it from outside. Only the end-icon click changes it.
    var passwordVisible by remember { mutableStateOf(false) }

    // 1. Create the visual transformation for the password.
    val visualTransformation = remember(passwordVisible, text) {
        // Both the flag and the text are keys, so the block reruns on every toggle and every
        // keystroke, and a new PasswordVisualTransformation is built for each edit while hidden.
        // Empty text gets None even when the password is hidden. For example, with passwordVisible
        // false and text "", None is used; once one character is typed, the text key changes and
        // masking starts.
        if (passwordVisible || text.isEmpty()) {
            // None shows the characters exactly as entered. This branch is used when the user has
            // chosen to reveal the password, or when there is nothing to hide.
            VisualTransformation.None
        } else {
            // Each character is drawn as a mask character of the same length, so cursor and
            // selection offsets map one to one onto the real text.
            PasswordVisualTransformation()
        }
    }

    // 2. Select the correct trailing icon based on visibility state.
    val trailingIcon = if (passwordVisible) Icons.Default.Visibility else Icons.Default.VisibilityOff

    // The error argument is null unless isError is true. In that case it is helperText, or a
    // non-null empty value if helperText is null, so isError alone can still signal an error
    // state. When isError is false, helperText is not passed on at all. The end icon appears only
    // when showVisibilityToggle is set. It shows Visibility while the text is revealed and
    // VisibilityOff while it is masked. endIconPainter is fixed to null, so that vector is the
    // only end-icon source. onEndIconClick is always supplied, but without the icon there is
    // nothing to tap, so the field stays masked. The start icon settings and leadingIconColor are
    // passed through as given, and leadingIconColor is sent as the shared iconTintColor.
    BaseTextInputField(
        text = text,
        label = label,
        onValueChange = onValueChange,
        onClick = onClick,
        modifier = modifier,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        capitalization = capitalization,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        enabled = enabled,
        readOnly = readOnly,
        maxLines = maxLines,
        maxLength = maxLength,
        minHeight = minHeight,
        error = if (isError) helperText.orEmpty() else null,
        // 3. Apply trailing icon and toggle action.
        endIconVector = if (showVisibilityToggle) trailingIcon else null,
        endIconPainter = null,
        onEndIconClick = { passwordVisible = !passwordVisible },
        endIconSize = trailingIconSize,
        startIconVector = leadingIcon,
        startIconPainter = leadingPainter,
        startIconSize = leadingIconSize,
        onStartIconClick = onLeadingIconClick,
        iconTintColor = leadingIconColor,
        shape = shape,
        containerColor = backgroundColor,
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = unfocusedBorderColor,
        shadowColor = shadowColor,
        elevation = elevation,
        // 4. Pass theme values for styling.
        textStyle = textStyle,
        textColor = textColor,
        placeholderTextStyle = placeholderStyle,
        placeholderTextColor = placeholderColor,
        labelTextStyle = labelStyle,
        labelTextColor = labelColor,
        textAlign = alignment,
        errorTextStyle = errorStyle,
        errorTextColor = errorColor
    )
}
