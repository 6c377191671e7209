/*
 * Wraps bottom-sheet content in a full-width column colored by a platform-specific toolbar
 * palette, with an optional done toolbar above a padded inner column holding the caller's content.
 */
package com.ixbeno.core.presentation.components.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.PlatformType

@Composable
fun BottomSheetDoneContainer(
    modifier: Modifier = Modifier,
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    title: String? = null,
    platform: PlatformType,
    onDone: (() -> Unit)? = null,
    values: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // ANDROID uses bottomSheetToolbar colors, and every other PlatformType falls back to the iOS
    // set.
    val sheetToolbar = if (platform == PlatformType.ANDROID) {
        CoreTheme.colors.bottomSheetToolbar
    } else {
        CoreTheme.colors.iosBottomSheetToolbar
    }

    // Width and background come before the caller's modifier, so padding passed in lands inside
    // the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(sheetToolbar.backgroundColor)
            .then(modifier)
    ) {
        // The toolbar appears only when there is a title or a done action; with both null, content
        // starts at the top edge.
        if (title != null || onDone != null) {
            BottomSheetDoneToolbar(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                onDone = onDone,
                enabled = enabled,
                platform = platform
            )
        }
        // Arrangement, alignment and padding values affect only this inner column, never the
        // toolbar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(values),
            verticalArrangement = vertical,
            horizontalAlignment = horizontal
        ) { content() }
    }
}
