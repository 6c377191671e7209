/*
 * Exercises NavManager's stack operations on a Voyager Navigator built directly, without composing
 * anything, by reading navigator.items after each call. HomeScreen is a singleton and DetailScreen
 * compares by id, so whole stacks can be compared with equals. NoSavedState keeps no saved state
 * and just renders the content it is given.
 */
package com.ixbeno.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.NavigatorDisposeBehavior
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

private object HomeScreen : Screen {
    @Composable override fun Content() {}
}

private data class DetailScreen(val id: Int) : Screen {
    @Composable override fun Content() {}
}

private object NoSavedState : SaveableStateHolder {
    @Composable override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) = content()
    override fun removeState(key: Any) {}
}

@RunWith(RobolectricTestRunner::class)
@OptIn(InternalVoyagerApi::class)
class NavManagerTest {
    @After fun tearDown() = stopKoin()

    /**
     * Each test gets a fresh manager whose stack starts as [HomeScreen].
     */
    private val manager = NavManager().apply {
        navigator = Navigator(listOf(HomeScreen), "test", NoSavedState, NavigatorDisposeBehavior())
    }

    @Test fun replaceIfCurrentReplacesOnlyTheSameKindOfScreen() {
        manager.navigate(DetailScreen(1))
        // ReplaceIfCurrent swaps the top only when it is the same class: DetailScreen(2) replaces
        // DetailScreen(1), but HomeScreen over a DetailScreen is pushed.
        manager.navigate(DetailScreen(2), NavigateBehaviour.ReplaceIfCurrent)
        assertEquals(listOf(HomeScreen, DetailScreen(2)), manager.navigator!!.items)
        manager.navigate(HomeScreen, NavigateBehaviour.ReplaceIfCurrent)
        assertEquals(listOf(HomeScreen, DetailScreen(2), HomeScreen), manager.navigator!!.items)
    }

    @Test fun popToExclusiveKeepsTheTargetOnTop() {
        manager.navigate(DetailScreen(1))
        manager.navigateToBottomSheet(DetailScreen(2))
        // Pops the DetailScreen(2) sheet and DetailScreen(1), stopping at HomeScreen without
        // removing it.
        manager.popToExclusive(HomeScreen::class)
        assertEquals(listOf(HomeScreen), manager.navigator!!.items)
        manager.navigate(DetailScreen(3))
        // DetailScreen(3) is replaced, not kept under DetailScreen(4).
        manager.navigateAndPopupCurrent(DetailScreen(4))
        assertEquals(listOf(HomeScreen, DetailScreen(4)), manager.navigator!!.items)
        manager.clearAndNavigate(DetailScreen(5))
        assertEquals(listOf(DetailScreen(5)), manager.navigator!!.items)
    }

    @Test fun goBackWithResultPopsAndHandsTheResultToCollectors() {
        val results = mutableListOf<NavResult?>()
        // Unconfined with UNDISPATCHED runs the collector up to its first suspension right here,
        // so it is subscribed before goBackWithResult emits. It is cancelled once the result is
        // in.
        val collector = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            manager.collectNavResults { results += it }
        }
        manager.navigateToBottomSheet(DetailScreen(1))
        manager.goBackWithResult("DetailScreen", 7)
        collector.cancel()
        assertEquals(listOf(HomeScreen), manager.navigator!!.items)
        assertEquals(listOf(NavResult("DetailScreen", 7)), results)
    }
}
