/*
 * Draws the main container as a tab pager above a bottom navigation bar, both built from the
 * state's tabInfos. The pager has one page per tab info. Users cannot swipe it, so pages change
 * only when the selectedTab in state changes, which the LaunchedEffect applies. Tapping a bar item
 * sends TabClicked to the view model and tells that item's tab screen about the tap. getTabByIndex
 * maps the route at a position to its tab screen object.
 */
package com.calvetra.app.presentation.main.container.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.calvetra.app.presentation.main.container.MainContract
import com.calvetra.app.presentation.main.container.components.navBar.NavigationBar
import com.calvetra.app.presentation.main.container.models.MainTabInfo
import com.calvetra.app.presentation.main.container.models.MainTabRoute
import com.calvetra.app.presentation.main.give.GiveTab
import com.calvetra.app.presentation.main.home.HomeTab
import com.calvetra.app.presentation.main.live.LiveTab
import com.calvetra.app.presentation.main.messages.MessagesTab
import com.calvetra.app.presentation.main.schedule.ScheduleTab
import com.ixbeno.core.presentation.base.BaseTabScreen
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MainContent(
    state: MainContract.State,
    onEvent: (MainContract.Event) -> Unit
) {
    val pagerState = rememberPagerState { state.tabInfos.size }

    // This effect reruns only when selectedTab changes, and it does nothing while selectedTab is
    // null. After the page jump, the newly shown tab gets onDisplayed.
    LaunchedEffect(state.selectedTab) {
        val selectedTab = state.selectedTab ?: return@LaunchedEffect
        pagerState.scrollToPage(selectedTab)
        getTabByIndex(state.tabInfos, selectedTab)?.onDisplayed()
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            beyondViewportPageCount = 4,
            userScrollEnabled = false
        ) { page ->
            val tab = getTabByIndex(state.tabInfos, page)
            tab?.Content()
        }

        NavigationBar(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars),
            items = state.tabInfos,
            selectedIndex = state.selectedTab,
            onItemClick = { index, _ ->
                onEvent(MainContract.Event.TabClicked(index))
                getTabByIndex(state.tabInfos, index)?.onNavBarTabClicked()
            },
        )
    }
}

/**
 * An index outside the list returns null. For example, index 7 with five tabs draws no page
 * content.
 */
private fun getTabByIndex(tabInfos: ImmutableList<MainTabInfo>, index: Int): BaseTabScreen<*>? =
    when (tabInfos.getOrNull(index)?.route) {
        MainTabRoute.HOME -> HomeTab
        MainTabRoute.MESSAGES -> MessagesTab
        MainTabRoute.SCHEDULE -> ScheduleTab
        MainTabRoute.LIVE -> LiveTab
        MainTabRoute.GIVE -> GiveTab
        null -> null
    }
