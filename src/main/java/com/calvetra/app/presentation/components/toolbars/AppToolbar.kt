/*
 * Draws a one-row toolbar holding, from left to right, an optional back button, a title, an
 * optional logo, an optional close button and caller-supplied actions. Boolean flags decide which
 * parts appear. The click callbacks are nullable, and a missing callback makes a tap do nothing.
 * The logo image comes from ImageResources injected through Koin, so that binding must be
 * registered wherever the toolbar is composed.
 */
package com.calvetra.app.presentation.components.toolbars

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.calvetra.app.MR
import com.calvetra.app.presentation.resources.ImageResources
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.texts.SingleLineText
import com.ixbeno.core.utils.extensions.noRippleClickable
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource
import org.koin.compose.koinInject

/**
 * Back icon used when the caller passes no backIcon.
 */
val DEFAULT_BACK_ICON: ImageResource = MR.images.ic_arrow_back

/**
 * Close icon used when the caller passes no closeIcon.
 */
val DEFAULT_CLOSE_ICON: ImageResource = MR.images.ic_white_close

/**
 * The default title style, color and padding are read from AppTheme inside composition, so they
 * follow whatever theme is active at the call site.
 */
@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    showBackButton: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    backIcon: ImageResource = DEFAULT_BACK_ICON,
    showCloseButton: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    closeIcon: ImageResource = DEFAULT_CLOSE_ICON,
    titleStyle: TextStyle = AppTheme.typography.museoSansBlack30,
    titleColor: Color = AppTheme.colors.white,
    titleAlign: TextAlign = TextAlign.Start,
    showLogo: Boolean = false,
    contentPadding: PaddingValues =
        PaddingValues(
            horizontal = AppTheme.spacings.spacing16,
            vertical = AppTheme.spacings.spacing8
        ),
    actions: (@Composable () -> Unit)? = null
) {
    val resources = koinInject<ImageResources>()
    // Both the back and close buttons use this one square size, so their tap areas match.
    val iconSize = AppTheme.spacings.spacing44
    Row(
        modifier = modifier.fillMaxWidth().padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.spacing4)
    ) {
        // Back Button
        if (showBackButton) {
            // The whole square Box is the tap target. The icon keeps its own size and sits at the
            // start edge, not the center.
            Box(modifier = Modifier.size(iconSize).noRippleClickable(showBackButton) { onBackClick?.invoke() }) {
                Image(
                    painter = painterResource(backIcon),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize().align(Alignment.CenterStart)
                )
            }
        }
        // weight(1f) gives the title all the width the fixed-size items leave, pushing the logo,
        // close button and actions to the end. A null title becomes an empty string, so the slot
        // still takes that space.
        SingleLineText(
            modifier = Modifier.weight(1f),
            text = title.orEmpty(),
            style = titleStyle,
            textAlign = titleAlign,
            color = titleColor
        )

        if (showLogo) {
            Image(
                painter = painterResource(resources.toolbarLogo),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.spacings.spacing32),
                contentScale = ContentScale.Fit
            )
        }

        if (showCloseButton) {
            // The vertical padding adds a spacing4 margin above and below the close square, which
            // can make the row taller than the back button alone would.
            Box(
                modifier =
                    Modifier.padding(vertical = AppTheme.spacings.spacing4).size(iconSize)
            ) {

                // Unlike the back button, the click handler sits on the image, which fills the
                // Box, so the tap area is still the full square.
                Image(
                    painter = painterResource(closeIcon),
                    contentDescription = null,
                    modifier =
                        Modifier.fillMaxSize().noRippleClickable { onCloseClick?.invoke() }
                )
            }
        }

        // Optional actions
        actions?.invoke()
    }
}
