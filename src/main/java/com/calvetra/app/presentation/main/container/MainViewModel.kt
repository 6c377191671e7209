/*
 * The main tab container's screen logic keeps the tab list and the selected tab index in state.
 * The Init event runs its setup at most once: it loads the tabs, subscribes to broadcast
 * tab-navigation events and marks the state initialized. Changes to the selected tab come from
 * user tab clicks, which are also tracked in analytics, or from broadcast events. ScreenAppeared
 * switches the status and navigation bars to dark.
 */
package com.calvetra.app.presentation.main.container

import com.calvetra.app.domain.models.analytics.AnalyticsEvent
import com.calvetra.app.presentation.base.BaseViewModel
import com.calvetra.app.presentation.main.container.helpers.MainContentProvider
import com.calvetra.app.presentation.main.container.models.MainTabRoute
import com.calvetra.app.presentation.main.container.models.NavigateToTabEvent
import com.ixbeno.core.utils.eventBroadcaster.EventBroadcaster
import kotlinx.coroutines.Job

class MainViewModel(
    private val contentProvider: MainContentProvider,
    private val eventBroadcaster: EventBroadcaster
) : BaseViewModel<MainContract.State, MainContract.Event, MainContract.Effect>() {

    override fun setInitialState(): MainContract.State = MainContract.State()

    override fun handleEvents(event: MainContract.Event) {
        when (event) {
            MainContract.Event.ScreenAppeared -> handleScreenAppeared()
            MainContract.Event.Init -> init()
            is MainContract.Event.TabClicked -> handleTabClick(event.index)
        }
    }

    private fun handleScreenAppeared() {
        globalState.setStatusBarDark()
        globalState.setNavigationBarDark()
    }

    private fun init() {
        // Because of this guard, a repeated Init keeps the current selection and adds no second
        // subscription.
        if (currentState.isInitialized) return

        loadTabInfos()
        observeMainEvents()
        setState { copy(isInitialized = true) }
    }

    private fun loadTabInfos() {
        val tabInfos = contentProvider.getTabInfos()
        // Loading the tabs always selects the first one, index 0.
        setState { copy(tabInfos = tabInfos, selectedTab = 0) }
    }

    private fun handleTabClick(index: Int) {
        // The index must be a valid position in tabInfos. For example, a route named HOME is
        // tracked as "home".
        val tabName = currentState.tabInfos[index].route.name.lowercase()
        analyticsManager.trackEvent(AnalyticsEvent.Home.tabTapped(tabName))
        setState { copy(selectedTab = index) }
    }

    private fun observeMainEvents(): Job =
        executeSilent {
            eventBroadcaster.subscribeToEvent(
                NavigateToTabEvent.name
            ) { event: NavigateToTabEvent ->
                handleNavigateToTabEvent(event.tabRoute)
            }
        }

    private fun handleNavigateToTabEvent(tabRoute: MainTabRoute) {
        // If no tab matches the route, the event is ignored. For example, when tabInfos lacks
        // GIVE, a GIVE event leaves the selection unchanged.
        val index = currentState.tabInfos.indexOfFirst { it.route == tabRoute }
        if (index != -1) {
            setState { copy(selectedTab = index) }
        }
    }
}
