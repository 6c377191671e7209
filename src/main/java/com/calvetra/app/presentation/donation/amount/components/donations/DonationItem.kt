/*
 * Draws one tappable donation amount as a white rounded card with an ncsBlue border of width
 * spacing1 and a centred bold label. The caller supplies the text and the click callback.
 */
package com.calvetra.app.presentation.donation.amount.components.donations

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign

import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

@Composable
fun DonationItem(
    modifier: Modifier = Modifier,
    value: String,
    onItemClicked: () -> Unit
) {
    // Modifier order matters here. Clip and background share roundedCorner16. The border comes
    // before the padding, so it follows the card's outer edge. The click handler also comes before
    // the padding, so taps on the padded area register too.
    Box(
        modifier = modifier.wrapContentSize()
            .clip(AppTheme.shapes.roundedCorner16)
            .background(AppTheme.colors.white, AppTheme.shapes.roundedCorner16)
            .border(AppTheme.spacings.spacing1, AppTheme.colors.ncsBlue, AppTheme.shapes.roundedCorner16)
            .noRippleClickable { onItemClicked()}
            .padding(horizontal = AppTheme.spacings.spacing18,)
            .padding(vertical = AppTheme.spacings.spacing16),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(Center) overrides the Box's TopStart alignment for this child.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = value,
            color = AppTheme.colors.ncsBlue,
            style = AppTheme.typography.museoSansBold16,
            textAlign = TextAlign.Center
        )

    }

}
