/*
 * Places the caller's content in a top-start Column inside a Box, padding it away from the status
 * bar, navigation bar, other unsafe drawing areas and the keyboard whenever insetsEnabled is true.
 */
package com.ixbeno.core.presentation.components.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixbeno.core.utils.extensions.isGesturesNavBarEnabled
import com.ixbeno.core.utils.extensions.modifyIf

@Composable
fun SafeInsetsColumn(modifier: Modifier = Modifier, insetsEnabled: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    Box(
        modifier = modifier
            .modifyIf(insetsEnabled) {
                statusBarsPadding()
            }
            .modifyIf(insetsEnabled && !isGesturesNavBarEnabled()) {
                navigationBarsPadding()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .modifyIf(insetsEnabled) {
                    // Compose inset padding consumes insets already padded by ancestors, so this
                    // inner call adds only what the Box left unpadded rather than padding the
                    // status bar twice.
                    safeDrawingPadding()
                }
                .modifyIf(insetsEnabled) {
                    imePadding()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content)
    }
}
