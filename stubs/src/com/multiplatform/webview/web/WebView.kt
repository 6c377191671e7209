// Stand-in for compose-webview-multiplatform (com.multiplatform.webview.web): Android's WebView in
// an AndroidView loads the state's URL with its settings; iOS settings are kept but unused here.
package com.multiplatform.webview.web

import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The library's WebViewState also reports the loading state, the page title and load errors as the
 * page loads, but this stub's state holds only the URL and the settings.
 */
class WebViewState(val url: String) {
    val webSettings = WebSettings()
}

class WebSettings {
    val androidWebSettings = PlatformWebSettings.AndroidWebSettings()
    val iOSWebSettings = PlatformWebSettings.IOSWebSettings()
}

sealed class PlatformWebSettings {
    class AndroidWebSettings(var domStorageEnabled: Boolean = false) : PlatformWebSettings()

    class IOSWebSettings(var backgroundColor: Color? = null, var underPageBackgroundColor: Color? = null) : PlatformWebSettings()
}

@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

@Composable
fun WebView(state: WebViewState, modifier: Modifier = Modifier, captureBackPresses: Boolean = true) {
    var webView by remember { mutableStateOf<android.webkit.WebView?>(null) }
    var canGoBack by remember { mutableStateOf(false) }
    BackHandler(enabled = captureBackPresses && canGoBack) { webView?.goBack() }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            android.webkit.WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun doUpdateVisitedHistory(view: android.webkit.WebView, url: String?, isReload: Boolean) {
                        canGoBack = view.canGoBack()
                    }
                }
                webView = this
            }
        },
        update = { view ->
            view.settings.domStorageEnabled = state.webSettings.androidWebSettings.domStorageEnabled
            if (view.tag != state.url) {
                view.tag = state.url
                view.loadUrl(state.url)
            }
        },
    )
}
