/*
 * Draws a white rounded card with two fixed heading texts, a full-width image taken from
 * uiModel.imageUrl and a full-width explore button. The caller supplies the model and both
 * callbacks, and the card keeps no state of its own. Taps on the card go to onCardClick, while the
 * button's click handler is onExploreClick.
 */
package com.calvetra.app.presentation.main.home.components.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import com.calvetra.app.MR
import com.calvetra.app.presentation.components.image.AppImage
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.buttons.PrimaryFilledButton
import com.ixbeno.core.utils.extensions.noRippleClickable

import dev.icerock.moko.resources.compose.stringResource

@Composable
fun HomeFeaturedGiftCard(
    modifier: Modifier = Modifier,
    uiModel: FeaturedGiftUIModel,
    onCardClick:()->Unit,
    onExploreClick:()->Unit,
) {
    // Modifier order matters: the caller's modifier comes first, and clip comes before background
    // so that the white fill follows the appCard shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.appCard)
            .background(AppTheme.colors.white)
            .padding(AppTheme.spacings.spacing16)
            .noRippleClickable {
                // The callback gets no arguments and uiModel.id is not passed, so the caller must
                // capture which gift was tapped.
                onCardClick()
            },
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing12),
        horizontalAlignment = Alignment.Start,
    ) {
        // This inner column keeps the two headings together, without the spacing12 gap that the
        // outer column puts between its children.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(MR.strings.gifts_and_bundles),
                color = AppTheme.colors.black,
                style = AppTheme.typography.museoSansLight12,
            )

            Text(
                text = stringResource(MR.strings.featured_this_month),
                color = AppTheme.colors.black,
                style = AppTheme.typography.museoSansSemiBold24,
            )
        }

        // The height is fixed at spacing192, and ContentScale.FillHeight scales the picture to
        // that height while keeping its aspect ratio.
        AppImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.spacings.spacing192),
            url = uiModel.imageUrl,
            scale = ContentScale.FillHeight,
            shape = AppTheme.shapes.roundedCorner16,
        )

        // The button takes onExploreClick directly as its click handler, apart from the card-level
        // onCardClick.
        PrimaryFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(MR.strings.explore),
            onClick = onExploreClick,
        )
    }
}
