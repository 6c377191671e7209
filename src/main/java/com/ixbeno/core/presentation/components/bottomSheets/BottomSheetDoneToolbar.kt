/*
 * Renders a full-width toolbar for a bottom sheet: an optional centered title, an optional
 * trailing Done button and an optional divider beneath them. The platform argument picks between
 * the Android and iOS color sets from CoreTheme, and that one set colors the background, the title
 * and the button. Leaving title or onDone null leaves out that element entirely.
 */
package com.ixbeno.core.presentation.components.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.ixbeno.core.presentation.components.buttons.PrimaryTextButton
import com.ixbeno.core.presentation.components.dividers.VerticalDivider
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.PlatformType
import com.ixbeno.coreApp.MR
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun BottomSheetDoneToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onDone: (() -> Unit)? = null,
    values: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.bottomSheetToolbar.titlePadding,
    ),
    showDivider: Boolean = true,
    enabled: Boolean = true,
    platform: PlatformType,
) {
    // Any platform value other than ANDROID falls through to the iOS palette.
    val sheetToolbarColors = when {
        platform == PlatformType.ANDROID -> {
            CoreTheme.colors.bottomSheetToolbar
        }
        else -> {
            CoreTheme.colors.iosBottomSheetToolbar
        }
    }
    // The caller's modifier is chained after fillMaxWidth and background, so padding passed in by
    // the caller lands inside the colored area instead of outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(sheetToolbarColors.toolbarBackgroundColor)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box stacks its children, so the button and the full-width title share one area: the
        // button sits at CenterEnd and the title, drawn after it, lies on top where they overlap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    CoreTheme.spacings.bottomSheetToolbar.boxPadding,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // enabled only reaches this button, so it has no effect when onDone is null.
            onDone?.let {
                PrimaryTextButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterEnd),
                    text = stringResource(MR.strings.action_done),
                    enabled = enabled,
                    textColor = sheetToolbarColors.doneActionColor,
                    textStyle = CoreTheme.typography.sheetAction,
                    onClick = it,
                )
            }
            // The padding in values applies only to the title text, by default a horizontal inset
            // that keeps the centered text away from the edges.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(values),
                    color = sheetToolbarColors.titleColor,
                    textAlign = TextAlign.Center,
                    style = CoreTheme.typography.sheetTitle,
                )
            }
        }
        // The divider sits below the Box, across the full toolbar width.
        if (showDivider) {
            VerticalDivider()
        }
    }
}
