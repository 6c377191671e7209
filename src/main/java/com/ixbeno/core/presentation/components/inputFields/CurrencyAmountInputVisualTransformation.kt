/*
 * Renders a raw amount field as a currency string and builds the two offset tables Compose needs
 * to move the cursor and selection between raw and drawn text.
 */
package com.ixbeno.core.presentation.components.inputFields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a plain amount such as "1234.5" as "$1,234.5": the currency symbol (in
 * currencySymbolStyle when given) first, thousands grouped, at most maxDecimalDigits decimals.
 */
class CurrencyAmountInputVisualTransformation(
    private val currencySymbol: String = "$",
    private val currencySymbolStyle: SpanStyle? = null,
    private val maxDecimalDigits: Int = 2,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        // An empty field draws nothing, not even the symbol, so offsets map one to one.
        if (raw.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        // Digits before the point, or the whole length without one; "1234.5" gives 4, so a comma
        // goes before index 1, since (4 - 1) % 3 == 0.
        val integerDigits = raw.indexOf('.').takeIf { it >= 0 } ?: raw.length
        val output = StringBuilder(currencySymbol)
        // Original offset of each shown character, plus one for the end.
        val toOriginal = MutableList(currencySymbol.length) { 0 }
        val toTransformed = IntArray(raw.length + 1)
        raw.forEachIndexed { index, char ->
            if (index in 1 until integerDigits && (integerDigits - index) % 3 == 0) {
                output.append(',')
                toOriginal.add(index)
            }
            // Set after any comma is appended, so in "1234" the cursor before "2" sits after
            // "$1,", at 3.
            toTransformed[index] = output.length
            // A point sits at integerDigits, so it and up to maxDecimalDigits digits after it are
            // drawn; later characters are hidden and each maps to the end.
            if (index <= integerDigits + maxDecimalDigits) {
                output.append(char)
                toOriginal.add(index)
            }
        }
        toTransformed[raw.length] = output.length
        toOriginal.add(raw.length)
        val spanStyles = currencySymbolStyle?.let { listOf(AnnotatedString.Range(it, 0, currencySymbol.length)) }
        return TransformedText(
            AnnotatedString(output.toString(), spanStyles.orEmpty()),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int) = toTransformed[offset]
                override fun transformedToOriginal(offset: Int) = toOriginal[offset]
            }
        )
    }
}
