/*
 * Renders a fixed-height card with a remote image and a share icon overlaid in its bottom-right
 * corner. The image and the icon each send taps to their own callback through noRippleClickable,
 * so the card holds no state and leaves both actions to the caller.
 */
package com.calvetra.app.presentation.main.home.components.socialCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.components.image.AppImage
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun SocialMediaCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onImageClick: () -> Unit,
    onShareClick: () -> Unit
) {

    // With propagateMinConstraints off, the Box's full-width, fixed-height minimums are not forced
    // on the children, so the share icon keeps its 40 size instead of stretching to fill the card.
    Box(
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spacings.spacing280)
    ) {
        AppImage(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable {
                    onImageClick()
                },
            url = imageUrl,
            shape = AppTheme.shapes.appCard
        )
        // The icon is drawn after the image, so it sits on top of it. align(BottomEnd) overrides
        // the Box's TopStart default, and because the padding comes before the clickable, the 16
        // margin is not tappable.
        Image(
            modifier = Modifier
                .padding(AppTheme.spacings.spacing16)
                .size(AppTheme.spacings.spacing40)
                .align(Alignment.BottomEnd)
                .noRippleClickable {
                    onShareClick()
                },
            painter = painterResource(MR.images.ic_share_image),
            contentDescription = null,
        )
    }

}
