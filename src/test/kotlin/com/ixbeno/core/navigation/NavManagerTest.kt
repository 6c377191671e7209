package com.ixbeno.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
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

@RunWith(RobolectricTestRunner::class)
class NavManagerTest {
    @get:Rule val compose = createComposeRule()

    @After fun tearDown() = stopKoin()

    private fun navManagerAt(startScreen: Screen): NavManager {
        val manager = NavManager()
        compose.setContent { CoreAppNavigator(manager = manager, startScreen = startScreen) }
        compose.waitForIdle()
        return manager
    }

    @Test fun replaceIfCurrentReplacesOnlyTheSameKindOfScreen() {
        val manager = navManagerAt(HomeScreen)
        compose.runOnIdle {
            manager.navigate(DetailScreen(1))
            manager.navigate(DetailScreen(2), NavigateBehaviour.ReplaceIfCurrent)
            assertEquals(listOf(HomeScreen, DetailScreen(2)), manager.navigator!!.items)
            manager.navigate(DetailScreen(3))
            assertEquals(3, manager.navigator!!.size)
        }
    }

    @Test fun popToExclusiveKeepsTheTargetOnTop() {
        val manager = navManagerAt(HomeScreen)
        compose.runOnIdle {
            manager.navigate(DetailScreen(1))
            manager.navigateToBottomSheet(DetailScreen(2))
            manager.popToExclusive(HomeScreen::class)
            assertEquals(listOf(HomeScreen), manager.navigator!!.items)
            manager.navigate(DetailScreen(1))
            manager.navigateAndPopupCurrent(DetailScreen(4))
            assertEquals(listOf(HomeScreen, DetailScreen(4)), manager.navigator!!.items)
            manager.clearAndNavigate(DetailScreen(5))
            assertEquals(listOf(DetailScreen(5)), manager.navigator!!.items)
        }
    }

    @Test fun goBackWithResultPopsAndHandsTheResultToCollectors() {
        val manager = navManagerAt(HomeScreen)
        val results = mutableListOf<NavResult?>()
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { manager.collectNavResults { results += it } }
        compose.runOnIdle {
            manager.navigateToBottomSheet(DetailScreen(1))
            manager.goBackWithResult("DetailScreen", 7)
            assertEquals(listOf(HomeScreen), manager.navigator!!.items)
        }
        assertEquals(listOf(NavResult("DetailScreen", 7)), results)
    }
}
