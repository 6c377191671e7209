/*
 * Lays out two logos side by side, centred across the full width, with a fixed gap between them.
 * Each logo is made clickable without a ripple and sends taps to its own callback.
 */
package com.calvetra.app.presentation.main.live.components.watchLogo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun WatchLogoRow(
    modifier: Modifier = Modifier,
    firstLogo: ImageResource,
    secondLogo: ImageResource,
    onFirstLogoClicked: () -> Unit,
    onSecondLogoClicked: () -> Unit,
) {
    // Both logos get this same width. ContentScale.FillWidth then sets each height from its
    // image's aspect ratio, so the two heights can differ, and Alignment.Top lines up their top
    // edges.
    val logoWidth = AppTheme.spacings.spacing100
    // spacedBy with CenterHorizontally puts spacing80 between the logos and centres the pair as a
    // group.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing80, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription leaves the image without an accessibility label.
        Image(
            painter = painterResource(firstLogo),
            contentDescription = null,
            modifier = Modifier.width(logoWidth).noRippleClickable(onClick = onFirstLogoClicked),
            contentScale = ContentScale.FillWidth
        )
        Image(
            painter = painterResource(secondLogo),
            contentDescription = null,
            modifier = Modifier.width(logoWidth).noRippleClickable(onClick = onSecondLogoClicked),
            contentScale = ContentScale.FillWidth
        )
    }
}
