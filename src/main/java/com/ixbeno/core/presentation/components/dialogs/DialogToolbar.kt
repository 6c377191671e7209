package com.ixbeno.core.presentation.components.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.noRippleClickable

/**
 * Composable function for creating a dialog toolbar.
 *
 * @param modifier The modifier to be applied to the dialog toolbar.
 * @param title The title of the dialog toolbar.
 * @param showClose A boolean indicating whether to show the close button.
 * @param onClose The lambda function to be called when the close button is clicked.
 * @param closeSize The size of the close button.
 * @param closeColor The color of the close button.
 * @param textColor The color of the title text.
 * @param textStyle The style of the title text.
 * @param horizontalPadding The horizontal padding of the dialog toolbar.
 * @param verticalPadding The vertical padding of the dialog toolbar.
 */
@Composable
fun DialogToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    showClose: Boolean = false,
    onClose: () -> Unit = {},
    closeSize: Dp = CoreTheme.spacings.dialogToolbar.closeSize,
    closeColor: Color = CoreTheme.colors.dialogToolbar.closeColor,
    textColor: Color = CoreTheme.colors.dialogToolbar.textColor,
    textStyle: TextStyle = CoreTheme.typography.dialogToolbar.textStyle,
    horizontalPadding: PaddingValues = PaddingValues(horizontal = CoreTheme.spacings.dialogToolbar.paddingHorizontal),
    verticalPadding: PaddingValues = PaddingValues(
        top = CoreTheme.spacings.dialogToolbar.paddingTop,
        bottom = CoreTheme.spacings.dialogToolbar.paddingBottom
    )
) {
    // fillMaxWidth comes before both paddings, so the padding sits inside the full width. The
    // horizontal and vertical PaddingValues are applied one after the other and add up.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontalPadding)
            .padding(verticalPadding)
    ) {
        if (showClose) {
            // The icon is pinned to the start edge, and its size matches the inset reserved on
            // each side of the title.
            Image(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(closeSize)
                    .noRippleClickable(onClick = onClose)
                    .align(Alignment.CenterStart),
                colorFilter = ColorFilter.tint(closeColor)
            )
        }

        // Padding the title by closeSize on both sides, even when the close icon is hidden, keeps
        // it centred on the full width and stops it running under the icon. A null title becomes
        // an empty Text, so the toolbar keeps its height.
        Text(
            text = title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = closeSize)
                .align(Alignment.Center),
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
