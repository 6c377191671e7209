/*
 * Builds a one-line consent sentence in which the terms and privacy-policy phrases are underlined,
 * blue, bold-weight links, and routes taps on them to the two callbacks. Each link phrase is
 * wrapped in a string annotation whose tag is looked up by the tapped character offset. Plain
 * words carry no annotation, so taps on them do nothing.
 */
package com.calvetra.app.presentation.auth.register.components.termsText

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.calvetra.app.MR
import com.calvetra.app.presentation.theme.AppTheme

import dev.icerock.moko.resources.compose.stringResource

/**
 * Each constant is used as both the tag and the annotation value, but the click handler compares
 * only the tag.
 */
private const val TERMS_TAG = "TERMS"
private const val PRIVACY_TAG = "PRIVACY"

@Composable
fun TermsText(
    modifier: Modifier = Modifier,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    val text = buildAnnotatedString {
        append(
            stringResource(MR.strings.i_agree_to)
        )
        append(" ")
        // Pushing before the styled block and popping after it makes the annotation cover exactly
        // the link text; without the pop it would extend over every character appended later.
        pushStringAnnotation(tag = TERMS_TAG, annotation = TERMS_TAG)
        withStyle(
            AppTheme.typography.museoSansLight16.copy(
                color = AppTheme.colors.ncsBlue,
                fontWeight = AppTheme.typography.museoSansBold16.fontWeight,
                textDecoration = TextDecoration.Underline
            ).toSpanStyle()
        ) {
            append(stringResource(MR.strings.terms_and_conditions))
        }
        pop()

        // The spaces and the joining word are appended outside any annotation, so taps on them
        // match no link.
        append(" ")
        append(
            stringResource(MR.strings.and)
        )
        append(" ")
        pushStringAnnotation(tag = PRIVACY_TAG, annotation = PRIVACY_TAG)
        withStyle(
            AppTheme.typography.museoSansLight16.copy(
                color = AppTheme.colors.ncsBlue,
                fontWeight = AppTheme.typography.museoSansBold16.fontWeight,
                textDecoration = TextDecoration.Underline
            ).toSpanStyle()
        ) {
            append(stringResource(MR.strings.privacy_policy))
        }
        pop()
    }

    // The base style makes the plain words white and centred, and the span style inside each link
    // overrides only the link's colour, weight and decoration.
    ClickableText(
        text = text,
        style = AppTheme.typography.museoSansLight16.copy(
            color = AppTheme.colors.white,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            // Dispatch by the annotation tag found at the tapped character
            text.getStringAnnotations(offset, offset).firstOrNull()?.let { range ->
                if (range.tag == TERMS_TAG) {
                    // The two annotated ranges never overlap, so at most one annotation covers an
                    // offset and the first match decides the callback.
                    onTermsClick()
                } else if (range.tag == PRIVACY_TAG) {
                    onPrivacyClick()
                }
            }
        }
    )
}
