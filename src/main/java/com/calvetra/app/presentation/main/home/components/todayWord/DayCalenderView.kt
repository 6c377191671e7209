/*
 * Shows a weekday label above a larger day-of-month number, centred in a small white tile with
 * rounded corners. Both strings are displayed exactly as passed in.
 */
package com.calvetra.app.presentation.main.home.components.todayWord

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.calvetra.app.presentation.theme.AppTheme

@Composable
fun DayCalenderView(
    modifier: Modifier = Modifier,
    weekDay: String,
    monthDay: String,
) {
    // Keeping the shape in one value makes the clip and the background use the same corners.
    val calendarShape = AppTheme.shapes.roundedCorner4
    // Modifier order matters here. The clip and background come before the size limits and
    // padding, so the white fill also covers the padding. The width and height are only minimums
    // of 40, so the tile grows when the text needs more room.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(calendarShape)
            .background(
                shape = calendarShape,
                color = AppTheme.colors.white
            )
            .widthIn(min = AppTheme.spacings.spacing40)
            .heightIn(min = AppTheme.spacings.spacing40)
            .padding(vertical = AppTheme.spacings.spacing1)
            .padding(horizontal = AppTheme.spacings.spacing8),
    ) {
        // The weekday is set in light 12 and the month day below it in medium 22, both midnight
        // blue and stacked from the top.
        Text(
            text = weekDay,
            color = AppTheme.colors.midnightBlue,
            style = AppTheme.typography.museoSansLight12,
        )
        Text(
            text = monthDay,
            color = AppTheme.colors.midnightBlue,
            style = AppTheme.typography.museoSansMedium22,
        )
    }
}
