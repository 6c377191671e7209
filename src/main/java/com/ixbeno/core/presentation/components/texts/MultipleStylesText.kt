/*
 * Joins a list of style-and-string pairs into one annotated string, with each piece keeping its
 * own span style. The result is shown in a single Material Text that receives the layout callback,
 * line limit and alignment.
 */
package com.ixbeno.core.presentation.components.texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

@Composable
fun MultipleStylesText(
    strings: List<Pair<SpanStyle, String>>,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier
) {
    val text = buildAnnotatedString {
        // Pieces are appended in list order with no separator between them, so an empty list gives
        // an empty text.
        strings.forEach { (style, string) ->
            withStyle(style = style) {
                append(string)
            }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}
