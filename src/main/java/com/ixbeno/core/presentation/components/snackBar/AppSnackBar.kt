/*
 * Draws a full-width, single-row banner: a tinted icon followed by text, both in contentColor, on
 * a solid background. Padding, icon size, spacing and text style default to CoreTheme values, and
 * the status-bar inset is added only when requested.
 */
package com.ixbeno.core.presentation.components.snackBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

@Composable
fun AppSnackBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    text: String,
    icon: ImageVector,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = CoreTheme.spacings.appSnackBar.paddingHorizontal,
        vertical = CoreTheme.spacings.appSnackBar.paddingVertical
    ),
    iconSize: Dp = CoreTheme.spacings.appSnackBar.iconSize,
    horizontalSpacing: Dp = CoreTheme.spacings.appSnackBar.horizontalSpacing,
    isStatusBarPadding: Boolean = false,
    textStyle: TextStyle = CoreTheme.typography.appSnackBar.textStyle,
    onClick: (() -> Unit)? = null
) {
    // An empty Modifier leaves the chain unchanged when no inset is wanted.
    val statusBarModifier = if (isStatusBarPadding)
        Modifier.windowInsetsPadding(WindowInsets.statusBars)
    else Modifier
    // Order matters here. The background comes before any padding, so its colour fills the whole
    // banner, including the inset area. The inset padding comes last, inside contentPadding, so it
    // moves only the icon and text. The click modifier follows contentPadding, so it covers only
    // the inner area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(contentPadding)
            .noRippleClickable(onClick = onClick)
            .then(statusBarModifier),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description marks the icon as decorative for accessibility, and the tint matches
        // it to the text colour.
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(contentColor)
        )
        // Weight 1f gives the text all width left after the icon and spacing, so long messages
        // wrap instead of pushing the icon out.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = contentColor,
            style = textStyle
        )
    }
}
