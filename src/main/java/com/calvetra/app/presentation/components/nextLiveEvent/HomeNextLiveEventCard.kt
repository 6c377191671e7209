/*
 * Renders the next-live-event card, showing either a countdown timer or a web view depending on
 * which NextLiveEventModel variant it receives. Only the web view branch forwards taps to
 * onLiveEventClicked, without a ripple; the timer branch has no click handling.
 */
package com.calvetra.app.presentation.components.nextLiveEvent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

@Composable
fun HomeNextLiveEventCard(
    modifier: Modifier = Modifier,
    model: NextLiveEventModel,
    onLiveEventClicked: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth()
            .clip(AppTheme.shapes.appCard),
    ) {
        // Each sealed subclass has its own branch, so adding a new subclass means adding a branch
        // here.
        when (model) {
            is NextLiveEventModel.CountDownTimer -> NextLiveEventTimer(
                timerInfo = model,
            )

            is NextLiveEventModel.WebView -> NextLiveEventWebView(
                modifier = Modifier.noRippleClickable { onLiveEventClicked() },
                url = model.url,
            )
        }
    }
}
