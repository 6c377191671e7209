/*
 * Opens ItemPickerSheet as a bottom sheet over CoreAppNavigator and checks what comes back through
 * NavManager's results when Done is pressed. The same NavManager sits in Koin, drives the
 * navigator and feeds the collector, so the sheet's result reaches the test's list. The second
 * pick reuses the running screen and item list, with search turned on.
 */
package com.ixbeno.core.presentation.itemPicker

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ixbeno.core.presentation.withComposeActivity
import cafe.adriel.voyager.core.screen.Screen
import com.ixbeno.core.navigation.CoreAppNavigator
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.navigation.NavResult
import com.ixbeno.core.presentation.itemPicker.models.PickerItemUIModel
import com.ixbeno.core.utils.PlatformType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

private object HomeScreen : Screen {
    @Composable override fun Content() = Text("Home")
}

// A plain Application: these tests start their own Koin.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ItemPickerSheetTest {
    val compose = createComposeRule()
    @get:Rule val rules = withComposeActivity(compose)

    @After fun tearDown() = stopKoin()

    @Test fun doneHandsBackTheSelectedItemAndSearchNarrowsTheWheel() {
        val navManager = NavManager()
        // The sheet's view model is a factory binding, so each resolution gets a new instance.
        startKoin { modules(module { single { navManager }; factory { ItemPickerViewModel() } }) }
        val results = mutableListOf<NavResult?>()
        // Started undispatched on Unconfined, so the collector is listening before any sheet
        // closes.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { navManager.collectNavResults { results += it } }
        compose.setContent { CoreAppNavigator(manager = navManager, startScreen = HomeScreen) }
        val items = listOf(PickerItemUIModel("us", "United States"), PickerItemUIModel("ca", "Canada"), PickerItemUIModel("mx", "Mexico"))

        // Navigation runs on the UI thread once composition is idle, after setContent has built
        // the navigator.
        compose.runOnIdle {
            navManager.navigateToBottomSheet(ItemPickerSheet(items, selectedItem = items[1], platform = PlatformType.ANDROID))
        }
        compose.onNodeWithText("Canada").assertExists()
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        // The result is keyed by the sheet's simple class name and carries the preselected Canada,
        // items[1].
        assertEquals(listOf(NavResult(ItemPickerSheet::class.simpleName, items[1])), results)

        compose.runOnIdle {
            navManager.navigateToBottomSheet(ItemPickerSheet(items, canSearch = true, platform = PlatformType.ANDROID))
        }
        // "mex" leaves only Mexico, so Done returns items[2]. It is read with last() because the
        // Canada result is still first in the list.
        compose.onNode(hasSetTextAction()).performTextInput("mex")
        compose.onNodeWithText("United States").assertDoesNotExist()
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        assertEquals(NavResult(ItemPickerSheet::class.simpleName, items[2]), results.last())
    }
}
