/*
 * Lays out a screen as a fixed top bar over a CoreColumn that takes all the remaining height. The
 * column's padding, scrolling, pull-to-refresh and end-of-content paging all rely on one scroll
 * state, which the onScroll check also reads.
 */
package com.ixbeno.core.presentation.components.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ixbeno.core.presentation.theme.CoreTheme

/**
 * A full-screen column: the top bar stays fixed above the padded content, which may scroll, be
 * pulled to refresh (when onRefresh is given) and ask for more with onLoadMore once scrolled to its
 * end while not loading. centered centers the content both ways.
 */
@Composable
fun ScreenColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    paddingStart: Dp = CoreTheme.spacings.noSpacing,
    paddingTop: Dp = CoreTheme.spacings.noSpacing,
    paddingEnd: Dp = CoreTheme.spacings.noSpacing,
    paddingBottom: Dp = CoreTheme.spacings.noSpacing,
    scrollable: Boolean = false,
    centered: Boolean = false,
    onRefresh: (() -> Unit)? = null,
    isRefreshing: Boolean = false,
    isLoading: Boolean = false,
    onLoadMore: (() -> Unit)? = null,
    topBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scrollState = rememberScrollState()
    // rememberUpdatedState lets the onScroll lambda read the latest isLoading and onLoadMore
    // instead of the values from the first composition.
    val loading = rememberUpdatedState(isLoading)
    val loadMore = rememberUpdatedState(onLoadMore)
    Column(modifier = modifier.fillMaxSize()) {
        topBar?.invoke()
        // weight(1F) gives the content whatever height the top bar leaves. onScroll asks for more
        // only when not loading and the position has reached maxValue; for example, value 1200 of
        // max 1200 calls onLoadMore, while 1150 does not. centered overrides both the arrangement
        // and the alignment. Pull-to-refresh is on only when onRefresh is given.
        CoreColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom),
            verticalArrangement = if (centered) Arrangement.Center else verticalArrangement,
            horizontalAlignment = if (centered) Alignment.CenterHorizontally else horizontalAlignment,
            scrollEnabled = scrollable,
            scrollState = scrollState,
            onScroll = {
                if (!loading.value && scrollState.value >= scrollState.maxValue) loadMore.value?.invoke()
            },
            pullRefreshEnabled = onRefresh != null,
            refreshing = isRefreshing,
            onRefresh = onRefresh,
            content = content,
        )
    }
}
