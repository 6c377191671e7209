/*
 * Renders a price entry field by mapping its many style and behaviour parameters onto
 * BaseTextInputField. The incoming value is prepared for display either as a whole number or as
 * the unchanged decimal string. The currency symbol and decimal limit go to
 * CurrencyAmountInputVisualTransformation. Edits flow back through a remembered wrapper that turns
 * an empty field into null and otherwise passes the text through removeAllNonDecimal and
 * formatToMaxDecimals before calling onValueChange. The text handed to BaseTextInputField comes
 * only from value, so the caller must feed the reported result back in.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.formatToMaxDecimals
import com.ixbeno.core.utils.extensions.orZero
import com.ixbeno.core.utils.extensions.removeAllNonDecimal

/**
 * enabled defaults to false, so a caller must turn it on for the field to be editable. maxDecimals
 * still reaches the transformation and the change wrapper when allowDecimals is false.
 */
@Composable
fun PriceTextInputField(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoreTheme.colors.priceTextInputField.bgColor,
    shape: RoundedCornerShape = CoreTheme.shapes.priceTextInputField.shape,

    keyboardActions: KeyboardActions = KeyboardActions.Default,
    imeAction: ImeAction = ImeAction.Next,

    value: String? = null,
    enabled: Boolean = false,
    label: String? = null,
    placeholder: String? = null,
    showCurrencySymbol: Boolean = true,

    textColor: Color = CoreTheme.colors.priceTextInputField.textColor,
    textStyle: TextStyle = CoreTheme.typography.priceTextInputField.textStyle.copy(color = textColor),

    currencyStyle: SpanStyle? = null,
    readOnly: Boolean = false,
    singleLine: Boolean = true,

    onValueChange: ((String?) -> Unit)? = null,
    onFocusChange: (() -> Unit)? = null,

    trailingIcon: ImageVector? = null,
    trailingIconPainter: Painter? = null,
    trailingIconSize: Dp = CoreTheme.spacings.priceTextInputField.endIconSize,
    onTrailingIconClick: (() -> Unit)? = null,

    leadingIcon: ImageVector? = null,
    leadingIconPainter: Painter? = null,
    leadingIconSize: Dp = CoreTheme.spacings.priceTextInputField.startIconSize,
    onLeadingIconClick: (() -> Unit)? = null,
    iconColor: Color = CoreTheme.colors.priceTextInputField.iconColor,
    focusedBorderColor: Color = CoreTheme.colors.priceTextInputField.focusedBorderColor,
    unfocusedBorderColor: Color = CoreTheme.colors.priceTextInputField.unFocusedBorderColor,

    placeholderStyle: TextStyle = CoreTheme.typography.priceTextInputField.placeholderTextStyle,
    placeholderColor: Color = CoreTheme.colors.priceTextInputField.placeholderColor,

    maxLines: Int = 1,

    labelStyle: TextStyle = CoreTheme.typography.priceTextInputField.labelTextStyle,
    labelColor: Color = CoreTheme.colors.priceTextInputField.labelColor,

    errorStyle: TextStyle = CoreTheme.typography.priceTextInputField.errorTextStyle,
    errorColor: Color = CoreTheme.colors.priceTextInputField.errorColor,

    maxLength: Int = Int.MAX_VALUE,
    minHeight: Dp = CoreTheme.spacings.priceTextInputField.minHeight,
    elevation: Dp = CoreTheme.spacings.priceTextInputField.elevation,
    shadowColor: Color = CoreTheme.colors.priceTextInputField.shadowColor,
    isError: Boolean = false,
    suffix: String? = null,
    align: TextAlign? = null,
    allowDecimals: Boolean = false,
    maxDecimals: Int = 2,
) {
    // Without decimals the value is shown as a whole number, falling back to zero
    val valueString = if (!allowDecimals) {
        // toIntOrNull accepts only whole-number text, so null, an empty string or "4.50" all go to
        // orZero, while "42" stays "42". A cleared field reports null upward, so in this mode it
        // comes back through that same fallback.
        value?.toIntOrNull().orZero().toString()
    } else {
        // In decimal mode the text is shown unparsed, so a partial entry such as "3." survives
        // between keystrokes; null becomes an empty string.
        value ?: ""
    }

    val hintString = placeholder ?: ""

    // This only picks the soft keyboard layout; text from other sources is still filtered in the
    // change wrapper.
    val keyboardType = if (allowDecimals) KeyboardType.Decimal else KeyboardType.Number

    // An empty string replaces the dollar sign when showCurrencySymbol is false. A new
    // transformation object is built on every recomposition.
    val visualTransformation = CurrencyAmountInputVisualTransformation(
        currencySymbol = if (showCurrencySymbol) "$" else "",
        currencySymbolStyle = currencyStyle,
        maxDecimalDigits = maxDecimals
    )

    // Keyed on onValueChange and maxDecimals so the lambda is rebuilt when either changes. Without
    // these keys it would keep calling the first callback or use an old decimal limit.
    val actualOnValueChange = remember<(String) -> Unit>(onValueChange, maxDecimals) {
        { input: String ->
            if (input.isEmpty()) {
                // A cleared field reaches the caller as null rather than as formatted text.
                onValueChange?.invoke(null)
            } else {
                // Cleaning runs before the decimal limit, so formatToMaxDecimals always receives
                // the output of removeAllNonDecimal. When onValueChange is null the result is
                // computed and discarded.
                val cleaned = input.removeAllNonDecimal()
                val formatted = cleaned.formatToMaxDecimals(maxDecimals)
                onValueChange?.invoke(formatted)
            }
        }
    }

    // Leading and trailing icon settings map onto the start and end icon parameters. isError
    // becomes an empty error string, so an error state is passed without any message text.
    BaseTextInputField(
        text = valueString,
        label = label,
        enabled = enabled,
        onValueChange = actualOnValueChange,
        modifier = modifier,
        keyboardType = keyboardType,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        capitalization = KeyboardCapitalization.None,
        containerColor = backgroundColor,
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = unfocusedBorderColor,
        singleLine = singleLine,
        readOnly = readOnly,
        visualTransformation = visualTransformation,
        textColor = textColor,
        placeholderTextColor = placeholderColor,
        labelTextColor = labelColor,
        errorTextColor = errorColor,
        maxLength = maxLength,
        minHeight = minHeight,
        endIconVector = trailingIcon,
        endIconPainter = trailingIconPainter,
        endIconSize = trailingIconSize,
        onEndIconClick = onTrailingIconClick,
        startIconVector = leadingIcon,
        startIconPainter = leadingIconPainter,
        startIconSize = leadingIconSize,
        onStartIconClick = onLeadingIconClick,
        iconTintColor = iconColor,
        placeholder = hintString,
        maxLines = maxLines,
        shape = shape,
        placeholderTextStyle = placeholderStyle,
        textStyle = textStyle,
        textAlign = align,
        labelTextStyle = labelStyle,
        errorTextStyle = errorStyle,
        shadowColor = shadowColor,
        elevation = elevation,
        error = if (isError) "" else null,
    )
}
