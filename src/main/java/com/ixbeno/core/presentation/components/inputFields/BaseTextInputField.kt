/*
 * Renders an outlined text input with an optional label (above the field or inside it), optional
 * start and end icons, a placeholder, a shadowed container and an animated error line below. The
 * composable keeps its own TextFieldValue so the keyboard's cursor and selection are held between
 * recompositions. It resyncs that value from the caller's text whenever the two differ, which puts
 * the cursor at the end. Edits pass through a remembered handler that filters to digits and trims
 * to maxLength before reporting to onValueChange, so the caller's text decides what is finally
 * shown. When onClick is set, an invisible overlay sized from the measured field takes taps, and
 * requestFocus asks for focus through a delayed effect.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.DelayedLaunchedEffect
import com.ixbeno.core.utils.extensions.focusRequesterIfNotNull
import com.ixbeno.core.utils.extensions.noRippleClickable
import com.ixbeno.core.utils.extensions.rememberFocusRequester
import com.ixbeno.core.utils.extensions.removeAllNonNumeric
import com.ixbeno.core.utils.extensions.toDp

/**
 * Delay handed to DelayedLaunchedEffect before focus is requested on the field when requestFocus
 * is true.
 */
private const val REQUEST_FOCUS_DELAY = 250L

/**
 * Most styling parameters have no default, so every caller supplies colors, text styles, icon
 * sizes and shape. The cursor color follows textColor unless given, and maxLength defaults to
 * Int.MAX_VALUE, which leaves text untrimmed.
 */
@Composable
internal fun BaseTextInputField(
    text: String,
    label: String?,
    labelAbove: Boolean = false,
    onValueChange: ((String) -> Unit)?,
    onClick: (() -> Unit)? = null,
    modifier: Modifier,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    capitalization: KeyboardCapitalization,
    containerColor: Color,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    singleLine: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    visualTransformation: VisualTransformation,
    textColor: Color,
    cursorColor: Color = textColor,
    placeholderTextColor: Color,
    labelTextColor: Color,
    errorTextColor: Color,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int,
    minHeight: Dp,
    error: String?,
    endIconVector: ImageVector?,
    endIconPainter: Painter?,
    endIconSize: Dp,
    onEndIconClick: (() -> Unit)?,
    startIconVector: ImageVector?,
    startIconPainter: Painter?,
    startIconSize: Dp,
    onStartIconClick: (() -> Unit)?,
    iconTintColor: Color,
    placeholder: String? = null,
    placeholderMaxLines: Int = 1,
    shape: RoundedCornerShape,
    placeholderTextStyle: TextStyle,
    textStyle: TextStyle,
    textAlign: TextAlign?,
    labelTextStyle: TextStyle,
    errorTextStyle: TextStyle,
    numbersOnly: Boolean = false,
    shadowColor: Color = CoreTheme.colors.black,
    elevation: Dp = CoreTheme.spacings.inputFieldElevation,
    requestFocus: Boolean = false
) {
    // Last measured size of the field's Box in pixels. It starts at IntSize.Zero, so the click
    // overlay has zero height until the first onSizeChanged callback.
    var sizeState by remember { mutableStateOf(IntSize.Zero) }

    // The initial value places the cursor after the last character; for example, text "abc" gives
    // selection TextRange(3).
    var fieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            )
        )
    }
    // Runs on every recomposition. If the caller's text differs from the held value, the whole
    // value is replaced and the cursor jumps to the end. Example with numbersOnly: the field holds
    // "12", the user types "a", the handler reports "12" and stores "12a", the caller keeps "12",
    // so this check resets the field to "12" with the cursor at 2.
    if (fieldValue.text != text) {
        fieldValue = TextFieldValue(text = text, selection = TextRange(text.length))
    }

    // A vector takes precedence over a painter when both are given. With neither, the slot is null
    // and no leading icon is drawn.
    val leadingIcon: @Composable (() -> Unit)? = when {
        startIconVector != null -> ({
            Image(
                imageVector = startIconVector,
                contentDescription = null,
                modifier = Modifier
                    .size(startIconSize)
                    .noRippleClickable(onClick = onStartIconClick),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(iconTintColor)
            )
        })

        startIconPainter != null -> ({
            Image(
                painter = startIconPainter,
                contentDescription = null,
                modifier = Modifier
                    .size(startIconSize)
                    .noRippleClickable(onClick = onStartIconClick),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(iconTintColor)
            )
        })

        else -> null
    }

    // Same precedence as the start icon. Both icons use iconTintColor through ColorFilter.tint,
    // which replaces the image's own colors.
    val trailingIcon: @Composable (() -> Unit)? = when {
        endIconVector != null -> ({
            Image(
                imageVector = endIconVector,
                contentDescription = null,
                modifier = Modifier
                    .size(endIconSize)
                    .noRippleClickable(onClick = onEndIconClick),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(iconTintColor)
            )
        })

        endIconPainter != null -> ({
            Image(
                painter = endIconPainter,
                contentDescription = null,
                modifier = Modifier
                    .size(endIconSize)
                    .noRippleClickable(onClick = onEndIconClick),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(iconTintColor)
            )
        })

        else -> null
    }

    // Long placeholders are cut with an ellipsis after placeholderMaxLines lines.
    val placeholderContent = if (placeholder != null) {
        @Composable {
            Text(
                text = placeholder,
                color = placeholderTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = placeholderMaxLines,
                style = placeholderTextStyle
            )
        }
    } else null

    // The label goes into the field's own label slot only when labelAbove is false. Otherwise the
    // Column draws it as a separate Text above the field, so the label never appears twice.
    val labelContent = if (!labelAbove && label != null) {
        @Composable {
            Text(
                text = label,
                color = labelTextColor,
                style = labelTextStyle
            )
        }
    } else null

    // Remembered per callback and settings: reports the filtered text, but keeps the raw value in the field
    val onFieldValueChange = remember(onValueChange, numbersOnly, maxLength) {
        { newValue: TextFieldValue ->
            var filtered = newValue.text

            // The digit filter runs before the length cap, so maxLength counts only the kept
            // characters: "1a2b3" with maxLength 2 becomes "123" and then "12".
            if (numbersOnly) {
                filtered = filtered.removeAllNonNumeric()
            }

            if (filtered.length > maxLength) {
                filtered = filtered.substring(0, maxLength)
            }

            // The caller gets the filtered string. With a null onValueChange nothing is reported
            // and text never changes, so the resync above puts the field back to text on the next
            // recomposition.
            onValueChange?.invoke(filtered)

            // The raw value is stored so the keyboard's selection survives when the caller accepts
            // the text as is. Any difference from the caller's text is undone by the resync check.
            fieldValue = newValue
        }
    }

    // Stays null unless requestFocus is true, and is then handed to focusRequesterIfNotNull on the
    // text field.
    var focusRequester: FocusRequester? = null
    if (requestFocus) {
        focusRequester = rememberFocusRequester()
        // Keyed on requestFocus, so the effect starts again only if that key changes while this
        // code stays in composition.
        DelayedLaunchedEffect(requestFocus, REQUEST_FOCUS_DELAY) {
            focusRequester.requestFocus()
        }
    }

    // Label, field and error line are stacked with CoreTheme paddingSmall between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(CoreTheme.spacings.paddingSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // The label drawn above the field is limited to one line with an ellipsis, unlike the
        // in-field label, which sets no line limit here.
        if (labelAbove && label != null) {
            Text(
                text = label,
                color = labelTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelTextStyle,
            )
        }
        // onSizeChanged comes before shadow in the chain and records the Box size that the click
        // overlay reads for its height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { sizeState = it }
                .shadow(
                    elevation = elevation,
                    shape = shape,
                    ambientColor = shadowColor,
                    spotColor = shadowColor
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // A null textAlign falls back to TextAlign.Start. isError is true whenever error is
            // non-null, which switches the indicator to CoreTheme danger whatever the border
            // colors are. A disabled field uses focusedBorderColor at half alpha.
            OutlinedTextField(
                value = fieldValue,
                onValueChange = onFieldValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = minHeight)
                    .focusRequesterIfNotNull(focusRequester),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle.copy(textAlign = textAlign ?: TextAlign.Start),
                label = labelContent,
                placeholder = placeholderContent,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = error != null,
                visualTransformation = visualTransformation,
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                shape = shape,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = textColor,
                    unfocusedTextColor = textColor,
                    focusedContainerColor = containerColor,
                    unfocusedContainerColor = containerColor,
                    disabledContainerColor = containerColor,
                    errorContainerColor = containerColor,
                    focusedIndicatorColor = focusedBorderColor,
                    unfocusedIndicatorColor = unfocusedBorderColor,
                    disabledIndicatorColor = focusedBorderColor.copy(alpha = 0.5f),
                    errorIndicatorColor = CoreTheme.colors.danger,
                    focusedSupportingTextColor = textColor,
                    cursorColor = cursorColor,
                )
            )

            // The overlay is drawn after the text field in the same Box, so it lies on top and
            // receives taps in the covered area. It fills the width and takes its height from
            // sizeState, converted with toDp.
            if (onClick != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizeState.height.toDp())
                        .noRippleClickable(onClick = onClick)
                )
            }
        }
        // The `error ?: ""` fallback is needed because during the exit animation error is already
        // null while the Text is still composed.
        AnimatedVisibility(visible = error != null) {
            Text(
                text = error ?: "",
                color = errorTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = placeholderMaxLines,
                style = errorTextStyle
            )
        }
    }
}
