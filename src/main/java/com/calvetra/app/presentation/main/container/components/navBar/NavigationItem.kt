/*
 * Draws one tab of the navigation bar as an icon stacked over a single-line label, tinting the
 * icon by selection state and forwarding taps on the whole column to onClick.
 */
package com.calvetra.app.presentation.main.container.components.navBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.texts.SingleLineText
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

@Composable
fun NavigationItem(
    modifier: Modifier = Modifier,
    icon: ImageResource,
    title: StringResource,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Selection only changes this icon tint: blue when selected, white otherwise.
    val color = if (isSelected) AppTheme.colors.ncsBlue else AppTheme.colors.white
    // The click handler sits on the column, so both icon and label respond to taps.
    Column(
        modifier = modifier
            .noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description leaves the icon without its own accessibility text; the label
        // below carries the tab's name.
        Image(
            modifier = Modifier.size(AppTheme.spacings.spacing24),
            painter = painterResource(icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color)
        )

        // The label stays white whether or not the tab is selected.
        SingleLineText(
            text = stringResource(title),
            color = AppTheme.colors.white,
            style = AppTheme.typography.museoSansLight12
        )
    }
}
