/*
 * Shows the page at url in a full-width, fixed-height web view from the multiplatform webview
 * library. Platform settings are written onto the remembered state before the view is composed,
 * and the background is dark gray on every side.
 */
package com.calvetra.app.presentation.components.nextLiveEvent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.theme.AppTheme
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewState

@Composable
fun NextLiveEventWebView(
    modifier: Modifier = Modifier,
    url: String
) {
    // Remembered for this url, while the settings below are written onto it again on every
    // recomposition.
    val state = rememberWebViewState(url)

    state.webSettings.run {
        androidWebSettings.run {
            // Lets pages that rely on localStorage or sessionStorage work on Android.
            domStorageEnabled = true
        }
        iOSWebSettings.run {
            // Both iOS backgrounds match the Compose background applied below, so no other colour
            // appears around the page.
            backgroundColor = AppTheme.colors.darkGray
            underPageBackgroundColor = AppTheme.colors.darkGray
        }
    }

    WebView(
        state = state,
        modifier =
            modifier
                .fillMaxWidth()
                .height(AppTheme.spacings.spacing300)
                .background(AppTheme.colors.darkGray)
    )
}
