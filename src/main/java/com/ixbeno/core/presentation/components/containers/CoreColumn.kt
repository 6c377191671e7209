/*
 * Lays out caller content in a vertical Column that can optionally scroll and support
 * pull-to-refresh, with indicator colors taken from the app theme by default. The caller's
 * modifier and the pull-refresh gesture sit on an outer Box, while the Column fills that Box and
 * carries the optional vertical scroll. Nullable scroll and refresh callbacks are wrapped in
 * remembered non-null lambdas before reaching the extension helpers.
 */
package com.ixbeno.core.presentation.components.containers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ixbeno.core.presentation.theme.CoreTheme
import com.ixbeno.core.utils.extensions.onScrolling
import com.ixbeno.core.utils.extensions.pullRefreshIf
import com.ixbeno.core.utils.extensions.rememberPullRefreshStateIf
import com.ixbeno.core.utils.extensions.rememberScrollStateIf
import com.ixbeno.core.utils.extensions.verticalScrollIf

@Composable
fun CoreColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    scrollEnabled: Boolean = false,
    scrollState: ScrollState? = rememberScrollStateIf(scrollEnabled),
    onScroll: (() -> Unit)? = null,
    pullRefreshEnabled: Boolean = false,
    refreshing: Boolean = false,
    onRefresh: (() -> Unit)? = null,
    pullRefreshIndicatorColor: Color = CoreTheme.colors.pullRefreshIndicator,
    pullRefreshIndicatorBackgroundColor: Color = CoreTheme.colors.pullRefreshIndicatorBackground,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scroll listener is attached whenever a state exists, so a caller-supplied scrollState is
    // observed even if scrollEnabled is false.
    if (scrollState != null) {
        // Keyed on onScroll, so the wrapper is rebuilt only when the callback changes; a null
        // onScroll becomes a no-op.
        val onScrollAction = remember<() -> Unit>(onScroll) { { onScroll?.invoke() } }
        scrollState.onScrolling(onScrollAction)
    }
    // Same wrapping for refresh, so the pull-refresh state always receives a non-null callback.
    val onRefreshAction = remember<() -> Unit>(onRefresh) { { onRefresh?.invoke() } }
    val pullRefreshState = rememberPullRefreshStateIf(pullRefreshEnabled, refreshing, onRefreshAction)
    val pullRefreshModifier = modifier
        .pullRefreshIf(pullRefreshEnabled, pullRefreshState)
    Box(
        modifier = pullRefreshModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScrollIf(scrollEnabled, scrollState),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content
        )
        // Declared after the Column so the indicator draws on top of the content, centred at the
        // top edge.
        pullRefreshState?.let { state ->
            PullRefreshIndicator(
                refreshing = refreshing,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = pullRefreshIndicatorBackgroundColor,
                contentColor = pullRefreshIndicatorColor,
            )
        }
    }
}
