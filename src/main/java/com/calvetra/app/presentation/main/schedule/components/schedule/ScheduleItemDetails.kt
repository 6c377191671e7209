/*
 * Renders one schedule entry as a full-width column: a row holding a text block and an optional
 * calendar icon, then an optional divider. The text block shows the speaker title, an optional
 * service type, the event title, the date and a biography that animates in and out with
 * item.isExpanded. The icon is shown only when item.startTime is non-null, and taps on it go to
 * onAddToCalenderClick. The function keeps no state of its own; expansion and divider visibility
 * come from the caller through item and showDivider.
 */
package com.calvetra.app.presentation.main.schedule.components.schedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.MR
import com.calvetra.app.presentation.components.dividers.ThickDivider
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.texts.SingleLineText
import com.ixbeno.core.utils.extensions.noRippleClickable
import com.ixbeno.core.utils.extensions.tintIfNotNull
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun ScheduleItemDetails(
    modifier: Modifier = Modifier,
    item: ScheduleItemUIModel,
    showDivider: Boolean,
    onAddToCalenderClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the row whatever height the outer column has left after the divider,
        // when that height is bounded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(bottom = AppTheme.spacings.spacing4),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing16)
        ) {
            // Weighting the text column takes the width left after the icon and the spacing16 gap,
            // so long text shrinks instead of pushing the icon out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(
                    AppTheme.spacings.spacing4,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start
            ) {
                SingleLineText(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.speakerTitle,
                    style = AppTheme.typography.museoSansSemiBold20,
                    color = AppTheme.colors.white
                )

                // When serviceType is null, no child is emitted, so spacedBy adds no extra gap
                // between the title and the event title.
                if (item.serviceType != null) {
                    SingleLineText(
                        text = item.serviceType,
                        style = AppTheme.typography.museoSansMedium14,
                        color = AppTheme.colors.white
                    )
                }

                // Plain Text with maxLines = 2 lets the event title wrap onto a second line,
                // unlike the single-line rows around it.
                Text(
                    text = item.eventTitle,
                    color = AppTheme.colors.white,
                    style = AppTheme.typography.museoSansLight14,
                    maxLines = 2
                )

                SingleLineText(
                    text = item.date,
                    style = AppTheme.typography.museoSansMedium14,
                    color = AppTheme.colors.white
                )

                // The hasSpeakerBiography() guard is a method call, so the compiler cannot
                // smart-cast speakerBiography to non-null; the ?: "" below covers that.
                if (item.hasSpeakerBiography()) {
                    AnimatedVisibility(visible = item.isExpanded) {
                        Text(
                            text = item.speakerBiography ?: "",
                            color = AppTheme.colors.white,
                            style = AppTheme.typography.museoSansLight14,
                        )
                    }
                }
            }

            if (item.startTime != null) {
                // align(Alignment.Bottom) overrides the row's CenterVertically for the icon only,
                // pinning it to the row's bottom edge.
                Image(
                    painter = painterResource(MR.images.ic_calendar),
                    contentDescription = "add to calender",
                    modifier = Modifier
                        .size(AppTheme.spacings.spacing20)
                        .align(Alignment.Bottom)
                        .noRippleClickable { onAddToCalenderClick() },
                    colorFilter = tintIfNotNull(AppTheme.colors.ncsBlue)
                )
            }
        }

        // The divider's top padding adds to the row's bottom padding, leaving two spacing4 gaps
        // between the content and the divider.
        if (showDivider) {
            ThickDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacings.spacing4)
            )
        }
    }
}
