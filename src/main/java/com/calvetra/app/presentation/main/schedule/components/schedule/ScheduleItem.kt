/*
 * Draws one schedule row, with the speaker image on the left and the details filling the rest.
 * Tapping anywhere on the row calls onClick with no ripple. The add-to-calendar callback is passed
 * only to the details.
 */
package com.calvetra.app.presentation.main.schedule.components.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.components.image.AppImage
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * showDivider is handed on to the details, which draw the divider under the row.
 */
@Composable
fun ScheduleItem(
    modifier: Modifier = Modifier,
    item: ScheduleItemUIModel,
    showDivider: Boolean,
    onClick: () -> Unit,
    onAddToCalenderClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().noRippleClickable { onClick() },
        horizontalArrangement = Arrangement.Start,
    ) {
        // The image is a square of spacing100, the same value used as the details' minimum height,
        // so the row is never shorter than the image.
        AppImage(
            modifier = Modifier.size(
                size = AppTheme.spacings.spacing100,
            ),
            url = item.speakerImageUrl,
        )

        // Weight 1f gives the details all the width left after the image, and the horizontal
        // padding sits inside that share.
        ScheduleItemDetails(
            modifier = Modifier
                .weight(weight = 1f)
                .heightIn(
                    min = AppTheme.spacings.spacing100,
                )
                .padding(
                    horizontal = AppTheme.spacings.spacing16,
                ),
            item = item,
            showDivider = showDivider,
            onAddToCalenderClick = onAddToCalenderClick
        )
    }
}
