/*
 * Renders a numeric one-time-code entry as a row of pinCount styled cells driven by one
 * BasicTextField. Each edit is passed through removeAllNonNumeric, cut to pinCount characters,
 * reported to onValueChange and then stored in a remembered state that feeds the field. The cells
 * read from the text parameter, not from that state, so what they show follows what the caller
 * passes back in. With autoFocus set, a remembered FocusRequester is attached to the field and
 * asked for focus after autoFocusDelay through DelayedLaunchedEffect. OtpDigit draws a single
 * cell.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.DelayedLaunchedEffect
import com.ixbeno.core.utils.extensions.focusRequesterIfNotNull
import com.ixbeno.core.utils.extensions.removeAllNonNumeric
import com.ixbeno.core.utils.extensions.rememberFocusRequester

/**
 * Default for autoFocusDelay, handed to DelayedLaunchedEffect before focus is requested.
 */
private const val DEF_REQUEST_FOCUS_DELAY = 250L

@Composable
fun OutlinedOtpInputField(
    modifier: Modifier = Modifier,
    pinCount: Int,
    text: String = "",
    onValueChange: ((String) -> Unit)? = null,
    actions: KeyboardActions = KeyboardActions.Default,
    textColor: Color = CoreTheme.colors.outlinedOtpInputField.textColor,
    backgroundColor: Color = CoreTheme.colors.outlinedOtpInputField.bgColor,
    textStyle: TextStyle = CoreTheme.typography.outlinedOtpInputField.textStyle,
    horizontalSpacing: Dp = CoreTheme.spacings.outlinedOtpInputField.horizontalSpacing,
    autoFocus: Boolean = false,
    digitShadowColor: Color = CoreTheme.colors.outlinedOtpInputField.shadowColor,
    digitItemElevation: Dp = CoreTheme.spacings.outlinedOtpInputField.digitItemElevation,
    autoFocusDelay: Long = DEF_REQUEST_FOCUS_DELAY
) {
    // Seeded from text only on first composition; remember has no key, so later changes to text do
    // not reset the value the field edits.
    val internalValue = remember { mutableStateOf(text) }
    // Stays null unless autoFocus is true, and is passed to focusRequesterIfNotNull on the field
    // either way.
    var focusRequester: FocusRequester? = null
    if (autoFocus) {
        focusRequester = rememberFocusRequester()
        DelayedLaunchedEffect(autoFocus, autoFocusDelay) {
            focusRequester?.requestFocus()
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        BasicTextField(
            value = internalValue.value,
            onValueChange = {
                // Report only digits, capped at pinCount
                val onlyDigit = it.removeAllNonNumeric()
                val finalValue = if (onlyDigit.length > pinCount) {
                    // Example: with pinCount 4, a value of "123456" becomes "1234", so the
                    // reported value never has more characters than there are cells.
                    onlyDigit.substring(0, pinCount)
                } else {
                    onlyDigit
                }
                onValueChange?.invoke(finalValue)
                internalValue.value = finalValue
            },
            modifier = Modifier.focusRequesterIfNotNull(focusRequester),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = actions,
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        space = horizontalSpacing,
                        alignment = Alignment.CenterHorizontally,
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Draws exactly pinCount cells whatever the input length; the decoration
                    // lambda's inner text field is not placed, so only these cells are visible.
                    repeat(pinCount) {
                        // Indices past the end of text show a blank, so for text "12" and pinCount
                        // 4 the cells read '1', '2', ' ', ' '.
                        val digitValue = text.getOrNull(it) ?: ' '
                        // weight(1f) gives every cell an equal share of the row width left after
                        // horizontalSpacing.
                        OtpDigit(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(),
                            digit = digitValue,
                            textStyle = textStyle,
                            textColor = textColor,
                            backgroundColor = backgroundColor,
                            digitShadowColor = digitShadowColor,
                            digitItemElevation = digitItemElevation
                        )
                    }
                }
            },
        )
    }
}

/**
 * Draws one cell as a centred character, and the modifier order matters: shadow comes before clip
 * so the elevation shadow is not cut away by the rounded shape, clip comes before background so
 * the fill takes the shape's corners, and padding comes last so the fill also covers the vertical
 * padding around the glyph.
 */
@Composable
private fun OtpDigit(
    modifier: Modifier = Modifier,
    digit: Char,
    textStyle: TextStyle,
    textColor: Color,
    backgroundColor: Color,
    digitShadowColor: Color = CoreTheme.colors.outlinedOtpInputField.shadowColor,
    digitItemElevation: Dp = CoreTheme.spacings.outlinedOtpInputField.digitItemElevation,
    shape: RoundedCornerShape = CoreTheme.shapes.otpDigit.shape,
    values: PaddingValues = PaddingValues(vertical = CoreTheme.spacings.otpDigit.paddingVertical)
) {
    // The string template turns the Char into a String, so a blank ' ' still lays out as a line of
    // text and an empty cell keeps its height.
    Text(
        text = "$digit",
        modifier = modifier
            .shadow(
                elevation = digitItemElevation,
                shape = shape,
                ambientColor = digitShadowColor,
                spotColor = digitShadowColor,
            )
            .clip(shape)
            .background(backgroundColor)
            .padding(values),
        color = textColor,
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}
