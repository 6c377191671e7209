/*
 * Draws one selectable payment option as a row holding a radio-style icon and the option title.
 * The whole row and the toggle both call the same onClick, and neither changes selection locally.
 * What is shown comes only from the model's isSelected, so the caller must update the model for a
 * tap to appear.
 */
package com.calvetra.app.presentation.donation.paymentMethod.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.calvetra.app.MR
import com.calvetra.app.presentation.donation.uiModel.PaymentOptionUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.orFalse
import com.ixbeno.core.utils.extensions.noRippleClickable

import dev.icerock.moko.resources.compose.painterResource

@Composable
fun PaymentOptionItem(
    modifier: Modifier,
    paymentOptionUIModel: PaymentOptionUIModel,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.noRippleClickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing18),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The new checked value passed to onCheckedChange is ignored, which keeps selection in the
        // caller's hands. The remembered lambda is rebuilt only when onClick changes.
        IconToggleButton(
            checked = paymentOptionUIModel.isSelected.orFalse(),
            modifier = Modifier.size(AppTheme.spacings.spacing20),
            onCheckedChange = remember(onClick) { { onClick() } }
        ) {
            // The image swaps between the selected and unselected radio drawables according to
            // isSelected, and it has no content description of its own.
            Image(
                modifier = Modifier.size(AppTheme.spacings.spacing16),
                painter = painterResource(
                    if (paymentOptionUIModel.isSelected) {
                        MR.images.ic_radio_selected
                    } else {
                        MR.images.ic_radio_unselected
                    }
                ),
                contentDescription = null
            )
        }
        // The title sits after the icon, start-aligned in the theme's medium 16 style and white
        // colour.
        Text(
            text = paymentOptionUIModel.title,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.museoSansMedium16,
            color = AppTheme.colors.white
        )
    }
}
