/*
 * Builds a full-screen app layout by wrapping the shared ScreenColumn in a Box that paints the
 * background and can apply IME insets. AppScreenColumn resolves four edge paddings from its
 * per-edge and per-axis arguments. It hands the scroll, refresh and load-more settings to
 * ScreenColumn unchanged and fills its top bar slot. That slot stacks either a caller's toolbar or
 * an AppToolbar built from the title, back, close and logo arguments, then an optional AppStepBar,
 * all centered horizontally. The caller's content lambda becomes the column body as given.
 */
package com.calvetra.app.presentation.components.containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.calvetra.app.presentation.components.stepBar.AppStepBar
import com.calvetra.app.presentation.components.toolbars.AppToolbar
import com.calvetra.app.presentation.components.toolbars.DEFAULT_BACK_ICON
import com.calvetra.app.presentation.components.toolbars.DEFAULT_CLOSE_ICON
import com.calvetra.app.presentation.theme.AppTheme
import com.ixbeno.core.presentation.components.containers.ScreenColumn

import dev.icerock.moko.resources.ImageResource

/**
 * The defaults give no start or top padding but 16-spacing end and bottom padding, a scrollable
 * column, a black background and no top bar. A caller who wants a toolbar must set showTopBar as
 * well as the title or button flags.
 */
@Composable
fun AppScreenColumn(
    modifier: Modifier = Modifier,

    backgroundColor: Color = AppTheme.colors.black,

    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,

    startPadding: Dp = AppTheme.spacings.spacing0,
    topPadding: Dp = AppTheme.spacings.spacing0, // default NO top padding
    endPadding: Dp = AppTheme.spacings.spacing16,
    bottomPadding: Dp = AppTheme.spacings.spacing16,
    // When given, these replace start and end, or top and bottom.
    horizontalPadding: Dp? = null,
    verticalPadding: Dp? = null,
    imePadding: Boolean = false,

    isScrollable: Boolean = true,
    centered: Boolean = false,

    onRefresh: (() -> Unit)? = null,
    isRefreshing: Boolean = false,

    isLoading: Boolean = false,
    onLoadMore: (() -> Unit)? = null,

    showTopBar: Boolean = false,
    title: String? = null,
    titleStyle: TextStyle = AppTheme.typography.museoSansBlack30,
    titleColor: Color = AppTheme.colors.white,

    showBackButton: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    backIcon: ImageResource = DEFAULT_BACK_ICON,

    showClose: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    closeIcon: ImageResource = DEFAULT_CLOSE_ICON,

    showStepBar: Boolean = false,
    showLogo: Boolean = true,
    stepsCount: Int = 0,
    currentStep: Int = 0,

    customToolbar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters here. Size and background are set before the caller's modifier, so
    // any padding the caller passes in lands inside the painted background. The IME padding comes
    // last, so the keyboard inset also stays inside that background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .then(modifier)
            .then(if (imePadding) Modifier.imePadding() else Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Each axis value, when given, wins over both of its edges. With horizontalPadding of 8.dp
        // and the default start 0 and end 16, start and end both become 8. With neither override
        // set, the edges stay 0, 0, 16 and 16.
        ScreenColumn(
            modifier = Modifier.fillMaxSize(),

            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,

            paddingStart = horizontalPadding ?: startPadding,
            paddingTop = verticalPadding ?: topPadding,
            paddingEnd = horizontalPadding ?: endPadding,
            paddingBottom = verticalPadding ?: bottomPadding,

            scrollable = isScrollable,
            centered = centered,

            onRefresh = onRefresh,
            isRefreshing = isRefreshing,

            isLoading = isLoading,
            onLoadMore = onLoadMore,

            topBar = {
                if (showTopBar) {
                    // Nothing is drawn in the top bar unless showTopBar is true, so title, back,
                    // close, logo and step bar settings have no effect without it.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A custom toolbar replaces AppToolbar completely, so the title, title
                        // style, back, close and logo arguments are ignored whenever one is given.
                        if (customToolbar != null) {
                            customToolbar()
                        } else {
                            AppToolbar(
                                title = title,
                                showBackButton = showBackButton,
                                onBackClick = onBackClick,
                                backIcon = backIcon,
                                showCloseButton = showClose,
                                onCloseClick = onCloseClick,
                                closeIcon = closeIcon,
                                titleStyle = titleStyle,
                                titleColor = titleColor,
                                showLogo = showLogo
                            )
                        }
                        // The step bar is drawn under whichever toolbar was chosen, a custom one
                        // included, with its own top and horizontal spacing. stepsCount is passed
                        // as firstCount and currentStep as secondCount, and both are 0 unless the
                        // caller sets them.
                        if (showStepBar) {
                            AppStepBar(
                                modifier = Modifier
                                    .padding(top = AppTheme.spacings.spacing10)
                                    .padding(horizontal = AppTheme.spacings.spacing20),
                                firstCount = stepsCount,
                                secondCount = currentStep,
                            )
                        }
                    }
                }
            },
            content = content
        )
    }
}
