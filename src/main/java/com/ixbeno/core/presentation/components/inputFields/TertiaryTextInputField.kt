/*
 * Renders a tertiary-styled text input by handing its styling and behaviour choices to
 * BaseTextInputField, with default colours, type styles, shape and sizes taken from the CoreTheme
 * tertiaryTextInputField entries. The composable keeps no state of its own: the caller owns the
 * text through value and receives edits through onValueChange. Most parameters pass straight
 * through under new names, while a few are combined into a single argument before the call.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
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
 * Defaults are read from CoreTheme when the call is composed, so an omitted style argument takes
 * whatever the current theme supplies, and an explicitly passed value replaces it. cursorColor
 * defaults to the resolved textColor, so setting only textColor also recolours the cursor unless
 * cursorColor is given as well. Since value and onValueChange are separate, the field shows only
 * the text the caller passes back, and a null onValueChange is forwarded as null.
 */
@Composable
fun TertiaryTextInputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    minLines: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    minHeight: Dp = CoreTheme.spacings.tertiaryTextInputField.minHeight,
    placeholder: String? = null,
    leadingIcon: ImageVector? = null,
    leadingIconPainter: Painter? = null,
    leadingIconSize: Dp = CoreTheme.spacings.tertiaryTextInputField.endIconSize,
    onLeadingIconClick: (() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    trailingIconPainter: Painter? = null,
    trailingIconSize: Dp = CoreTheme.spacings.tertiaryTextInputField.startIconSize,
    onTrailingIconClick: (() -> Unit)? = null,
    iconColor: Color = CoreTheme.colors.tertiaryTextInputField.iconColor,
    errorMessage: String? = null,
    lineCount: Int = 1,
    shape: RoundedCornerShape = CoreTheme.shapes.tertiaryTextInputField.shape,
    textAlign: TextAlign? = null,
    isError: Boolean = false,
    isActive: Boolean = false,
    isRequired: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    digitsOnly: Boolean = false,
    labelAlwaysAtTop: Boolean = false,
    isPassword: Boolean = false,
    textStyle: TextStyle = CoreTheme.typography.tertiaryTextInputField.textStyle,
    textColor: Color = CoreTheme.colors.tertiaryTextInputField.textColor,
    cursorColor: Color = textColor,
    placeholderTextStyle: TextStyle = CoreTheme.typography.tertiaryTextInputField.placeholderTextStyle,
    placeholderColor: Color = CoreTheme.colors.tertiaryTextInputField.placeholderColor,
    labelTextStyle: TextStyle = CoreTheme.typography.tertiaryTextInputField.labelTextStyle,
    labelColor: Color = CoreTheme.colors.tertiaryTextInputField.labelColor,
    errorTextStyle: TextStyle = CoreTheme.typography.tertiaryTextInputField.errorTextStyle,
    errorColor: Color = CoreTheme.colors.tertiaryTextInputField.errorColor,
    focusedBorderColor: Color = CoreTheme.colors.tertiaryTextInputField.focusedBorderColor,
    unFocusedBorderColor: Color = CoreTheme.colors.tertiaryTextInputField.unFocusedBorderColor,
    backgroundColor: Color = CoreTheme.colors.tertiaryTextInputField.bgColor,
    elevation: Dp = CoreTheme.spacings.tertiaryTextInputField.elevation,
    shadowColor: Color = CoreTheme.colors.secondaryTextInputField.shadowColor,
) {
    // isPassword outranks visualTransformation: with isPassword = true any custom transformation
    // is replaced by PasswordVisualTransformation. The error argument is chosen in order: a
    // non-null errorMessage is passed as is, for example "Required" with isError = false still
    // gives "Required"; with no message, isError = true gives an empty string and isError = false
    // gives null. Leading and trailing icon inputs become start and end icon inputs, lineCount
    // feeds placeholderMaxLines, backgroundColor becomes containerColor, and digitsOnly and
    // labelAlwaysAtTop become numbersOnly and labelAbove.
    BaseTextInputField(
        text = value,
        label = label,
        onValueChange = onValueChange,
        onClick = onClick,
        modifier = modifier,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        capitalization = capitalization,
        containerColor = backgroundColor,
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = unFocusedBorderColor,
        enabled = enabled,
        singleLine = singleLine,
        readOnly = readOnly,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else visualTransformation,
        textColor = textColor,
        cursorColor = cursorColor,
        labelTextColor = labelColor,
        placeholderTextColor = placeholderColor,
        errorTextColor = errorColor,
        maxLines = maxLines,
        minHeight = minHeight,
        placeholder = placeholder,
        startIconVector = leadingIcon,
        startIconPainter = leadingIconPainter,
        startIconSize = leadingIconSize,
        endIconSize = trailingIconSize,
        onStartIconClick = onLeadingIconClick,
        endIconVector = trailingIcon,
        endIconPainter = trailingIconPainter,
        onEndIconClick = onTrailingIconClick,
        iconTintColor = iconColor,
        error = errorMessage ?: if (isError) "" else null,
        placeholderMaxLines = lineCount,
        shape = shape,
        placeholderTextStyle = placeholderTextStyle,
        textStyle = textStyle,
        textAlign = textAlign,
        labelTextStyle = labelTextStyle,
        shadowColor = shadowColor,
        elevation = elevation,
        errorTextStyle = errorTextStyle,
        maxLength = maxLength,
        numbersOnly = digitsOnly,
        labelAbove = labelAlwaysAtTop,
    )
}
