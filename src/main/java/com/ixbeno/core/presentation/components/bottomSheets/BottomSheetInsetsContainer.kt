package com.ixbeno.core.presentation.components.bottomSheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixbeno.core.utils.extensions.bottomHandleHeight
import com.ixbeno.core.utils.extensions.isGesturesNavBarEnabled

/**
 * Container that handles system insets for bottom sheets.
 * Automatically handles navigation bar and keyboard (IME) paddings.
 */
@Composable
fun BottomSheetInsetsContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Check if device has gesture navigation
    val hasGesturesNavBar = isGesturesNavBarEnabled()

    // The caller's modifier comes before the inset padding, so its background also covers the
    // navigation bar area.
    Box(
        modifier = modifier.then(
            if (hasGesturesNavBar) {
                // Gesture navigation - no bottom padding needed, content goes to edge
                Modifier
            } else {
                // 3-button navigation - add padding for nav bar
                Modifier.windowInsetsPadding(WindowInsets.navigationBars)
            }
        )
    ) {
        // Nested inside the outer box so the navigation bar inset it already consumed is not
        // counted twice; the keyboard adds only its extra height. The handle spacing comes after,
        // so it stays above the keyboard.
        Box(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.ime) // Handle keyboard
                .padding(bottom = bottomHandleHeight)  // Space for bottom handle
        ) {
            content()
        }
    }
}
