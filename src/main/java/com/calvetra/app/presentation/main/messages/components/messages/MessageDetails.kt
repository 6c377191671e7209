/*
 * Lays out a message's text column: the title at the top in up to four lines, then a flexible
 * spacer, then author and date on one line each. Given a fixed height by its parent, this keeps
 * the author and date pinned to the bottom edge.
 */
package com.calvetra.app.presentation.main.messages.components.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.texts.SingleLineText

@Composable
fun MessageDetails(modifier: Modifier = Modifier, item: MessageUIModel) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = item.title, style = AppTheme.typography.museoSansSemiBold14, color = AppTheme.colors.white, overflow = TextOverflow.Ellipsis, maxLines = 4)
        // The weighted spacer takes all leftover height only when the column has a bounded height,
        // as in MessageItem's fixed-height row. A short title then leaves a gap rather than
        // lifting the author and date.
        Spacer(modifier = Modifier.weight(1f))
        Column(modifier = Modifier.padding(bottom = AppTheme.spacings.spacing8), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SingleLineText(modifier = Modifier.padding(top = AppTheme.spacings.spacing4), text = item.author, style = AppTheme.typography.museoSansThin12, color = AppTheme.colors.white)
            SingleLineText(modifier = Modifier.padding(top = AppTheme.spacings.spacing4), text = item.date, style = AppTheme.typography.museoSansLight10, color = AppTheme.colors.taupeGray)
        }
    }
}
