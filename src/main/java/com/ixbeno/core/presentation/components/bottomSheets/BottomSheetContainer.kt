/*
 * Lays out a bottom sheet as a full-width column, with an optional BottomSheetToolbar on top and
 * the caller's content in a second, padded column below it. The toolbar receives the title, icons,
 * click callbacks and centering flag unchanged. contentPadding, verticalArrangement and
 * horizontalAlignment apply only to the content column, so the toolbar keeps the full width and
 * its own spacing.
 */
package com.ixbeno.core.presentation.components.bottomSheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import com.ixbeno.core.presentation.theme.CoreTheme

@Composable
internal fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    title: String? = null,
    titleStyle: TextStyle = CoreTheme.typography.sheetTitle,
    startIcon: ImageVector? = Icons.Default.Close,
    onStartClick: (() -> Unit)? = null,
    endIcon: ImageVector? = null,
    onEndClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    centered: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // fillMaxWidth comes before the caller's modifier, so the sheet spans the width unless a later
    // modifier in the caller's chain narrows it.
    val layoutModifier: Modifier = Modifier
        .fillMaxWidth()
        .then(modifier)

    Column(
        modifier = layoutModifier
    ) {
        // startIcon defaults to Close, so a default call still shows the toolbar; hiding it needs
        // title, startIcon and endIcon all null.
        if (title != null || startIcon != null || endIcon != null) {
            BottomSheetToolbar(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                titleStyle = titleStyle,
                startIcon = startIcon,
                onStartClick = onStartClick,
                endIcon = endIcon,
                onEndClick = onEndClick,
                centered = centered
            )
        }

        // The inner column adds the padding after filling the width, so with 16dp horizontal
        // padding the content is 32dp narrower than the toolbar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content
        )
    }
}
