/*
 * Renders a multi-line Compose text field that mirrors a caller-owned string, puts the caret at
 * the end whenever that string changes from outside, and clips edits to a maximum length before
 * reporting them. When the laid-out text grows past a visible line limit, it scrolls its own
 * ScrollState or a supplied LazyGridState, depending on insideLazyColumn. A helper rebuilds text
 * as an AnnotatedString that draws words starting with @ or # extra bold.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import com.ixbeno.core.presentation.theme.CoreTheme
import kotlinx.coroutines.launch

@Composable
fun InlineInputField(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    scrollState: ScrollState = rememberScrollState(),
    insideLazyColumn: Boolean = false,
    lazyState: LazyGridState? = null,
    maxVisibleLines: Int = 8,
    requestFocus: Boolean = false,
    textColor: Color = CoreTheme.colors.inlineInputField.textColor,
    textStyle: TextStyle = CoreTheme.typography.inlineInputField.textStyle.copy(color = textColor),
    placeholderTextColor: Color = CoreTheme.colors.inlineInputField.placeholderColor,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = FontsTransformation(textStyle),
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit
) {
    // Attached to the field only when requestFocus is true, and the LaunchedEffect at the end asks
    // for focus under the same condition.
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // Inside a lazy container the field gets no verticalScroll of its own, so scrolling is left to
    // lazyState in onTextLayout.
    val verticalModifier = if (insideLazyColumn) {
        modifier
    } else {
        modifier.verticalScroll(scrollState)
    }
    val backgroundModifier = verticalModifier.background(Color.Transparent)
    // Largest line count seen so far; it only grows, so a scroll happens once for each newly
    // reached line count above the limit.
    val lineCountState = remember { mutableStateOf(1) }
    // Scroll distance passed to scrollBy for each new line past the limit, taken from the raw
    // number of the style's line height.
    val lineHeightPx = textStyle.lineHeight.value * 4
    val textFieldValueState = remember {
        mutableStateOf(TextFieldValue(text, TextRange(text.length)))
    }
    // Resyncs from the caller whenever the external text differs, with the caret at the end; text
    // the caller echoes back unchanged keeps the local selection.
    if (textFieldValueState.value.text != text) {
        textFieldValueState.value = TextFieldValue(text, TextRange(text.length))
    }
    val focusRequesterModifier = if (requestFocus) {
        backgroundModifier.focusRequester(focusRequester)
    } else {
        backgroundModifier
    }

    BasicTextField(
        value = textFieldValueState.value,
        onValueChange = remember(maxLength, onValueChange) {
            { newValue: TextFieldValue ->
                val current = newValue.text
                // Clips to maxLength characters before the callback, e.g. maxLength 5 and input
                // "abcdefg" reports "abcde".
                val limited = if (current.length > maxLength) current.take(maxLength) else current
                onValueChange(limited)
                textFieldValueState.value = newValue
            }
        },
        modifier = focusRequesterModifier,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            capitalization = capitalization,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = remember(
            scope,
            maxVisibleLines,
            insideLazyColumn,
            lineHeightPx,
            scrollState,
            lazyState
        ) {
            { layout: TextLayoutResult ->
                val lines = layout.lineCount
                // Scroll down when the text grows past the visible line limit
                if (lines > maxVisibleLines && lineCountState.value < lines) {
                    // With maxVisibleLines 8, growing to 9 lines records 9 and scrolls once; later
                    // layouts at 9 lines, or dropping to 7 and back to 9, do not scroll again
                    // until 10 lines.
                    lineCountState.value = lines
                    scope.launch {
                        if (insideLazyColumn) {
                            // A null lazyState means no scrolling happens in the lazy case.
                            lazyState?.scrollBy(lineHeightPx)
                        } else {
                            scrollState.scrollBy(lineHeightPx)
                        }
                    }
                }
            }
        },
        decorationBox = { innerTextField ->
            innerTextField()
            if (text.isEmpty()) {
                // Shown only while the caller's text is empty, not the local field value.
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        color = placeholderTextColor,
                        maxLines = maxLines,
                        style = textStyle,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    )
    if (requestFocus) {
        // Keyed on Unit, so focus is requested once when this call enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

fun buildAnnotatedStringWithFonts(
    text: String,
    textStyle: TextStyle
): AnnotatedString {
    // Leading whitespace yields an empty first word, which ends up as a single leading space.
    val words = text.split("\\s+".toRegex())

    return buildAnnotatedString {
        words.forEachIndexed { index, word ->
            if (word.startsWith("@") || word.startsWith("#")) {
                // Only the first character is tested, so a word such as "#tag," is bolded whole,
                // punctuation included.
                pushStyle(textStyle.copy(fontWeight = FontWeight.ExtraBold).toSpanStyle())
            } else {
                pushStyle(textStyle.toSpanStyle())
            }

            append(word)
            // The separator is appended before pop, so each space carries the style of the word
            // before it.
            if (index < words.size - 1) {
                append(" ")
            }
            // One pop per push keeps styles from nesting across words.
            pop()
        }
    }
}
