/*
 * Shows a fixed-height dark gray box that holds either a countdown card for the next live event or
 * an embedded web page for the given url. A non-null timer shows LiveEventDetails in place of the
 * WebView. Once it is null, the WebView renders the remembered state.
 */
package com.calvetra.app.presentation.main.live.components.liveWebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.components.nextLiveEvent.NextLiveEventModel
import com.calvetra.app.presentation.theme.AppTheme
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewState

@Composable
fun LiveWebView(
    modifier: Modifier = Modifier,
    url: String,
    timer: NextLiveEventModel.CountDownTimer?,
    onAddToCalenderClicked: () -> Unit,
) {
    val state = rememberWebViewState(url)
    // These settings are reapplied to the remembered state on every recomposition, not only when
    // the state is first created.
    state.webSettings.apply {
        androidWebSettings.apply {
            // enable DOM storage for the loaded page
            domStorageEnabled = true
        }

        // Both iOS backgrounds use the box's dark gray, so the area behind and around the page
        // matches the surrounding box.
        iOSWebSettings.backgroundColor = AppTheme.colors.darkGray
        iOSWebSettings.underPageBackgroundColor = AppTheme.colors.darkGray
    }


    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spacings.spacing220)
            .background(AppTheme.colors.darkGray),
        contentAlignment = Alignment.TopStart
    ) {
        // LiveEventDetails returns Unit, never null, so the run branch below is reached only when
        // timer itself is null.
        timer?.let {
            LiveEventDetails(
                modifier = Modifier.fillMaxSize(),
                event = it,
                onAddToCalenderClicked = onAddToCalenderClicked
            )
        } ?: run {
            // With captureBackPresses false, a system back press is left to the app's navigation
            // instead of moving back through the page's history.
            WebView(
                state = state,
                modifier = Modifier.fillMaxSize(),
                captureBackPresses = false,
            )
        }
    }
}
