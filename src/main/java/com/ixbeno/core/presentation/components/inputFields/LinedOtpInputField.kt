/*
 * Shows a numeric one-time-code entry as a row of fixed cells, each a character over an underline,
 * drawn in place of a BasicTextField that holds the real input. The field keeps its own copy of
 * the entered string. Each edit is filtered and cut to at most pinCount characters, reported
 * through onValueChange, then stored. The decoration box draws one OtpDigit per position, and
 * focus can be requested once after a delay.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.DelayedLaunchedEffect
import com.ixbeno.core.utils.extensions.focusRequesterIfNotNull
import com.ixbeno.core.utils.extensions.rememberFocusRequester
import com.ixbeno.core.utils.extensions.removeAllNonNumeric

@Composable
fun LinedOtpInputField(
  modifier: Modifier = Modifier,
  pinCount: Int,
  text: String = "",
  onValueChange: ((String) -> Unit)? = null,
  keyboardActions: KeyboardActions = KeyboardActions.Default,
  textColor: Color = CoreTheme.colors.linedOtpInputField.textColor,
  borderColor: Color = CoreTheme.colors.linedOtpInputField.borderColor,
  textStyle: TextStyle = CoreTheme.typography.linedOtpInputField.textStyle,
  requestFocus: Boolean = false,
  focusDelay: Long = DEF_REQUEST_FOCUS_DELAY,
  horizontalSpacing: Dp = CoreTheme.spacings.linedOtpInputField.horizontalSpacing,
) {

  // Seeded from text on the first composition only; remember has no key, so a later change to text
  // does not reset it.
  val state = remember { mutableStateOf(text) }
  // Keyed on the callback and pinCount, so the lambda given to BasicTextField is rebuilt only when
  // either one changes and the truncation length stays current.
  val onInputChange = remember(onValueChange, pinCount) {
    { input: String ->
      val rawText = input.removeAllNonNumeric()
      // For example, with pinCount 4 the filtered input "123456" becomes "1234", while "12" passes
      // through unchanged.
      val newText = if (rawText.length > pinCount) rawText.substring(0, pinCount) else rawText
      // The caller is told before the local copy changes; with a null callback only the local copy
      // is updated.
      onValueChange?.invoke(newText)
      state.value = newText
    }
  }

  // A requester is created only when requestFocus is true, and DelayedLaunchedEffect receives
  // requestFocus and focusDelay before it calls requestFocus on it.
  val focusRequester = if (requestFocus) rememberFocusRequester().also { requester ->
    DelayedLaunchedEffect(requestFocus, focusDelay) { requester.requestFocus() }
  } else null

  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center
  ) {
    BasicTextField(
      value = state.value,
      onValueChange = onInputChange,
      modifier = Modifier.focusRequesterIfNotNull(focusRequester),
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
      keyboardActions = keyboardActions,

      // The digits are drawn from [text]; the inner text field itself is not shown.
      decorationBox = {
        Row(
          horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.CenterHorizontally),
          verticalAlignment = Alignment.Top
        ) {
          // Exactly pinCount cells are always drawn; positions past the end of text show a space,
          // so pinCount 4 and text "12" give '1', '2', ' ', ' '.
          repeat(pinCount) { i ->
            val digit = text.getOrNull(i) ?: ' '
            // weight(1f) gives every cell an equal share of the row width that is left after the
            // spacing.
            OtpDigit(
              modifier = Modifier.weight(1f),
              c = digit,
              style = textStyle,
              textColor = textColor,
              borderColor = borderColor
            )
          }
        }
      },
    )
  }
}

@Composable
private fun OtpDigit(
  modifier: Modifier = Modifier,
  c: Char,
  style: TextStyle,
  textColor: Color,
  borderColor: Color,
  lineSize: Dp = CoreTheme.spacings.otpDigit.lineSize
) {
  // Stacks the character above a filled strip that is lineSize tall and as wide as the cell, which
  // draws the underline.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = c.toString(),
      modifier = Modifier.fillMaxWidth(),
      color = textColor,
      textAlign = TextAlign.Center,
      style = style,
    )
    Box(
      modifier = Modifier
        .background(borderColor)
        .height(lineSize)
        .fillMaxWidth()
    )
  }
}

private const val DEF_REQUEST_FOCUS_DELAY = 250L
