/*
 * Builds one tappable message row of fixed height. The row holds MessageVideoPreview at full
 * height on the left and MessageDetails filling the remaining width, and a tap anywhere in it
 * calls onClick through noRippleClickable.
 */
package com.calvetra.app.presentation.main.messages.components.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calvetra.app.presentation.main.messages.models.MessageUIModel
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

@Composable
fun MessageItem(modifier: Modifier = Modifier, item: MessageUIModel, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spacings.spacing106)
            .noRippleClickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        MessageVideoPreview(modifier = Modifier.fillMaxHeight(), item)
        // The weight of 1f gives MessageDetails whatever width the preview leaves. fillMaxHeight
        // passes on the row's bounded height, which MessageDetails' inner spacer needs to push the
        // author and date down.
        MessageDetails(modifier = Modifier.weight(1f).fillMaxHeight().padding(horizontal = AppTheme.spacings.spacing16), item = item)
    }
}
