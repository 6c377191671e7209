/*
 * Draws text through buildAnnotatedStringWithFonts and maps cursor offsets over the characters it
 * keeps: kept lists the raw indices that survive, and toTransformed counts the kept characters
 * before each raw offset.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws the text through buildAnnotatedStringWithFonts (@mentions and #tags extra bold). That
 * joins each whitespace run into one space, so offsets map over the characters it keeps.
 */
class FontsTransformation(private val textStyle: TextStyle) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        // A whitespace character is kept only as the first of its run.
        val kept = raw.indices.filter { !raw[it].isWhitespace() || it == 0 || !raw[it - 1].isWhitespace() }
        val toTransformed = IntArray(raw.length + 1)
        var count = 0
        raw.indices.forEach { index ->
            toTransformed[index] = count
            // kept is ascending, so one counter walks it; for "a  b" kept is [0, 1, 3] and raw
            // offsets 0 to 4 map to 0, 1, 2, 2, 3.
            if (count < kept.size && kept[count] == index) count++
        }
        toTransformed[raw.length] = count
        return TransformedText(
            buildAnnotatedStringWithFonts(raw, textStyle),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int) = toTransformed[offset]
                // The transformed end has no kept index, so it maps to the raw end.
                override fun transformedToOriginal(offset: Int) = kept.getOrElse(offset) { raw.length }
            }
        )
    }
}
