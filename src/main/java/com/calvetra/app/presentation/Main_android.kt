/*
 * Entry composable set as the activity's content; it only renders AppContent.
 */
package com.calvetra.app.presentation

import androidx.compose.runtime.Composable
import com.calvetra.app.presentation.app.app.AppContent

@Composable
fun MainView() {
    AppContent()
}
