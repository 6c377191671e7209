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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
fun PrimaryTextInputField(
    modifier: Modifier = Modifier,
    text: String,
    label: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
    minHeight: Dp = CoreTheme.spacings.primaryTextInputField.minHeight,
    placeholder: String? = null,
    textStyle: TextStyle = CoreTheme.typography.primaryTextInputField.textStyle,
    leadingIcon: ImageVector? = null,
    leadingIconPainter: Painter? = null,
    leadingIconSize: Dp = CoreTheme.spacings.primaryTextInputField.endIconSize,
    onLeadingIconClick: (() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    trailingIconPainter: Painter? = null,
    trailingIconSize: Dp = CoreTheme.spacings.primaryTextInputField.startIconSize,
    onTrailingIconClick: (() -> Unit)? = null,
    iconColor: Color = CoreTheme.colors.primaryTextInputField.iconColor,
    supportingText: String? = null,
    minLines: Int = 1,
    shape: RoundedCornerShape = CoreTheme.shapes.primaryTextInputField.shape,
    textAlign: TextAlign? = null,
    isError: Boolean = false,
    isReadOnly: Boolean = false,
    isLoading: Boolean = false,

    // Colors
    bgColor: Color = CoreTheme.colors.primaryTextInputField.bgColor,
    focusedBorderColor: Color = CoreTheme.colors.primaryTextInputField.focusedBorderColor,
    unFocusedBorderColor: Color = CoreTheme.colors.primaryTextInputField.unFocusedBorderColor,
    textColor: Color = CoreTheme.colors.primaryTextInputField.textColor,

    placeholderTextStyle: TextStyle = CoreTheme.typography.primaryTextInputField.placeholderTextStyle,
    placeholderColor: Color = CoreTheme.colors.primaryTextInputField.placeholderColor,
    labelTextStyle: TextStyle = CoreTheme.typography.primaryTextInputField.labelTextStyle,
    labelColor: Color = CoreTheme.colors.primaryTextInputField.labelColor,
    errorTextStyle: TextStyle = CoreTheme.typography.primaryTextInputField.errorTextStyle,
    errorColor: Color = CoreTheme.colors.primaryTextInputField.errorColor,
    elevation: Dp = CoreTheme.spacings.primaryTextInputField.elevation,
    shadowColor: Color = CoreTheme.colors.primaryTextInputField.shadowColor
) {
    // Every argument is passed by name, so the order here does not have to match
    // BaseTextInputField's parameter order. Either readOnly or isReadOnly makes the field read-only,
    // and supportingText shows as the error while isError is set. Any new parameter on
    // BaseTextInputField has to be added in both places.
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
        containerColor = bgColor,
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = unFocusedBorderColor,
        singleLine = singleLine,
        enabled = enabled,
        readOnly = readOnly || isReadOnly,
        visualTransformation = visualTransformation,
        textColor = textColor,
        placeholderTextColor = placeholderColor,
        labelTextColor = labelColor,
        errorTextColor = errorColor,
        maxLines = maxLines,
        maxLength = maxLength,
        minHeight = minHeight,
        placeholder = placeholder,
        startIconVector = leadingIcon,
        startIconPainter = leadingIconPainter,
        startIconSize = leadingIconSize,
        onStartIconClick = onLeadingIconClick,
        endIconVector = trailingIcon,
        endIconPainter = trailingIconPainter,
        endIconSize = trailingIconSize,
        onEndIconClick = onTrailingIconClick,
        iconTintColor = iconColor,
        error = if (isError) supportingText.orEmpty() else null,
        shape = shape,
        placeholderTextStyle = placeholderTextStyle,
        textStyle = textStyle,
        textAlign = textAlign,
        labelTextStyle = labelTextStyle,
        errorTextStyle = errorTextStyle,
        shadowColor = shadowColor,
        elevation = elevation,)
}
