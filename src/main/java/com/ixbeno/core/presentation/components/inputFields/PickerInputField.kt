/*
 * Shows a tap-to-pick field by wrapping TertiaryTextInputField in a state where the text cannot be
 * edited. The shown text comes only from value, and the caller updates it after its own picker
 * returns. Styling, label, placeholder and shape pass through unchanged, and supportingText is
 * handed to the inner field as its errorMessage. Taps on the body and on the trailing icon both
 * lead to onClick.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * The trailing icon is sent only when showIcon is true, so with showIcon false there is no icon to
 * tap and only the body click remains.
 */
@Composable
fun PickerInputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    showIcon: Boolean = true,
    icon: ImageVector = Icons.Default.ExpandMore,
    iconColor: Color = CoreTheme.colors.pickerInputField.iconColor,
    textStyle: TextStyle = CoreTheme.typography.pickerInputField.textStyle,
    textColor: Color = CoreTheme.colors.pickerInputField.textColor,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    placeholderStyle: TextStyle = CoreTheme.typography.pickerInputField.placeholderTextStyle,
    placeholderColor: Color = CoreTheme.colors.pickerInputField.placeholderColor,
    labelStyle: TextStyle = CoreTheme.typography.pickerInputField.labelTextStyle,
    labelColor: Color = CoreTheme.colors.pickerInputField.labelColor,
    errorStyle: TextStyle = CoreTheme.typography.pickerInputField.errorTextStyle,
    errorColor: Color = CoreTheme.colors.pickerInputField.errorColor,
    shape: RoundedCornerShape = CoreTheme.shapes.pickerInputField.shape,
) {
    // The inner field always gets enabled = false, so this function's enabled flag never reaches
    // it and only gates the two click handlers. The caller's modifier is chained after
    // fillMaxWidth and the click handler, so it applies on top of them.
    TertiaryTextInputField(
        value = value,
        placeholder = placeholder,
        label = label,
        errorMessage = supportingText,
        isError = isError,
        shape = shape,
        trailingIcon = if (showIcon) icon else null,
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // With enabled false the tap is consumed and nothing happens, and
                // onTrailingIconClick repeats the same check so the body and the icon behave
                // alike.
                if (enabled) onClick()
            }
            .then(modifier),
        readOnly = readOnly,
        // The text is not typed in; the value comes from the picker opened by onClick.
        onValueChange = {},
        enabled = false,
        singleLine = singleLine,
        onTrailingIconClick = {
            if (enabled) onClick()
        },
        iconColor = iconColor,
        textStyle = textStyle,
        textColor = textColor,
        placeholderTextStyle = placeholderStyle,
        placeholderColor = placeholderColor,
        labelTextStyle = labelStyle,
        labelColor = labelColor,
        errorTextStyle = errorStyle,
        errorColor = errorColor,
        maxLines = maxLines
    )
}
