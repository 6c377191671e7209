/*
 * Draws a bottom sheet's title bar as a Box of overlaid children: the start icon at the start
 * edge, the title across the full width, and the end icon at the end edge. Each icon and its click
 * handler are independent, so an icon can show with no action. Colors and sizes come from
 * CoreTheme.
 */
package com.ixbeno.core.presentation.components.bottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * A sheet's title bar: optional icons at both ends and the title between them, centered or after
 * the start icon.
 */
@Composable
internal fun BottomSheetToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleStyle: TextStyle = CoreTheme.typography.sheetTitle,
    startIcon: ImageVector? = null,
    onStartClick: (() -> Unit)? = null,
    endIcon: ImageVector? = null,
    onEndClick: (() -> Unit)? = null,
    centered: Boolean = true,
) {
    val colors = CoreTheme.colors.bottomSheetToolbar
    val iconSize = CoreTheme.spacings.iconLarge
    Box(
        modifier = modifier
            .background(colors.toolbarBackgroundColor)
            .padding(CoreTheme.spacings.bottomSheetToolbar.boxPadding),
    ) {
        // Tinted with the title color. A tap runs onStartClick when one is given and does nothing
        // otherwise.
        startIcon?.let {
            Image(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.CenterStart)
                    .noRippleClickable { onStartClick?.invoke() },
                colorFilter = ColorFilter.tint(colors.titleColor),
            )
        }
        // The title spans the full width but is inset on both sides by one icon size plus
        // paddingSmall, so it never runs under either icon and a centered title stays centered
        // even when only one icon shows. For example, a 24dp icon with 8dp padding leaves 32dp on
        // each side.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = iconSize + CoreTheme.spacings.paddingSmall)
                    .align(Alignment.Center),
                color = colors.titleColor,
                textAlign = if (centered) TextAlign.Center else TextAlign.Start,
                style = titleStyle,
            )
        }
        // Unlike the start icon, this icon is tinted with doneActionColor; a tap runs onEndClick
        // when it is given.
        endIcon?.let {
            Image(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.CenterEnd)
                    .noRippleClickable { onEndClick?.invoke() },
                colorFilter = ColorFilter.tint(colors.doneActionColor),
            )
        }
    }
}
