/*
 * Renders CoreAppContent over a one-screen navigator and drives it only through CoreGlobalState.
 * Each kind of popup, picker, loader and snack bar must appear, and its button must both run the
 * callback and clear the state. The same state object is registered in Koin and passed to
 * CoreAppContent, so calls made by the test reach what is drawn. setUp starts Koin before
 * setContent, so composables that resolve from Koin find their bindings.
 */
package com.ixbeno.core.presentation.app

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixbeno.core.presentation.withComposeActivity
import cafe.adriel.voyager.core.screen.Screen
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.permissions.IPermissionManager
import com.ixbeno.core.permissions.PermissionManager
import com.ixbeno.core.presentation.globalState.CoreGlobalState
import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import com.ixbeno.core.presentation.globalState.models.ChoicesPopupParams
import com.ixbeno.core.presentation.globalState.models.TimePickerParams
import com.ixbeno.core.utils.IResourceProvider
import com.ixbeno.core.utils.ResourceProvider
import kotlinx.datetime.LocalTime
import com.ixbeno.core.presentation.globalState.models.ConfirmationPopupParams
import com.ixbeno.core.presentation.globalState.models.ForceUpdatePopupParams
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.globalState.models.MessagePopupParams
import com.ixbeno.core.presentation.globalState.models.SnackBarParams
import com.ixbeno.core.presentation.globalState.models.SnackBarType
import com.ixbeno.core.presentation.globalState.models.SuccessPopupParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

private object HomeScreen : Screen {
    /**
     * Shows "Home" so the tests can confirm the navigator's start screen is drawn under the
     * popups.
     */
    @Composable override fun Content() = Text("Home")
}

// A plain Application: these tests start their own Koin.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class CoreAppContentTest {
    val compose = createComposeRule()
    /**
     * The compose rule runs inside the ComponentActivity registration that withComposeActivity
     * adds.
     */
    @get:Rule val rules = withComposeActivity(compose)

    private val state = CoreGlobalState()

    @Before fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<IPermissionManager> { PermissionManager(app) }
                single<ICoreGlobalState> { state }
                single<IResourceProvider> { ResourceProvider(app) }
            })
        }
        compose.setContent { CoreAppContent(globalState = state, navManager = NavManager(), startScreen = HomeScreen) }
    }

    /**
     * Koin is stopped after each test, because setUp starts it again and a second start fails
     * while one is running.
     */
    @After fun tearDown() = stopKoin()

    @Test fun eachPopupShowsOverTheNavigatorAndItsButtonIdlesTheState() {
        compose.onNodeWithText("Home").assertExists()
        val clicks = mutableListOf<String>()

        state.messagePopup(MessagePopupParams(title = "Note", body = "Saved", onPositiveClick = { clicks += "message" }))
        compose.onNodeWithText("Saved").assertExists()
        // Dismissing must run onPositiveClick and set the popup state back to null; each popup
        // below repeats this with its own button.
        compose.onNodeWithText("OK").performClick()
        assertNull(state.messagePopupState.value)

        // Cancel is the negative button, so onNegativeClick is the callback expected.
        state.confirmationPopup(ConfirmationPopupParams(body = "Delete it?", onNegativeClick = { clicks += "confirmation" }))
        compose.onNodeWithText("Delete it?").assertExists()
        compose.onNodeWithText("Cancel").performClick()
        assertNull(state.confirmationPopupState.value)

        state.successPopup(SuccessPopupParams(body = "Thank you", buttonText = "Close", onPositiveClick = { clicks += "success" }))
        compose.onNodeWithText("Thank you").assertExists()
        compose.onNodeWithText("Close").performClick()
        assertNull(state.successPopupState.value)

        // With isRequired = false the popup offers Skip, which runs onSkipUpdateClicked.
        state.forceUpdatePopup(ForceUpdatePopupParams(isRequired = false, body = "A new version", onSkipUpdateClicked = { clicks += "skip" }))
        compose.onNodeWithText("A new version").assertExists()
        compose.onNodeWithText("Skip").performClick()
        assertNull(state.forceUpdatePopupState.value)

        // Waits for pending UI work before reading clicks, which must list each callback once, in
        // the order the popups were shown.
        compose.waitForIdle()
        assertEquals(listOf("message", "confirmation", "success", "skip"), clicks)
    }

    @Test fun choicesAndTimePickerHandBackWhatWasPicked() {
        val picked = mutableListOf<Any>()
        // Picking "Monthly" hands back the choice together with its index in the list, 1.
        state.choicesPopup(ChoicesPopupParams(choices = listOf("Once", "Monthly"), onChoiceSelected = { choice, index -> picked += choice to index }))
        compose.onNodeWithText("Monthly").performClick()
        assertNull(state.choicesPopupState.value)

        // An afternoon time comes back as it was shown, not past the end of the day.
        state.timePicker(TimePickerParams(selectedTime = LocalTime(15, 30), onTimePicked = { picked += it }))
        // OK confirms the preset 15:30 without changing it.
        compose.onNodeWithText("OK").performClick()
        assertNull(state.timePickerState.value)
        assertEquals(listOf("Monthly" to 1, LocalTime(15, 30)), picked)
    }

    @Test fun loadingAndSnackBarsFollowTheState() {
        state.loading(LoadingType.PrimaryCircularBlocking)
        // PrimaryCircularBlocking shows an indeterminate progress bar; NoLoading then clears it
        // before the snack bar checks.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        state.loading(LoadingType.NoLoading)

        state.snackBar(SnackBarParams("No connection", SnackBarType.ERROR))
        // A tap on the error snack bar hides it; waitForIdle lets the hide take effect before the
        // check.
        compose.onNodeWithText("No connection").performClick()
        compose.waitForIdle()
        assertFalse(state.snackBarState.value.isVisible)

        state.snackBar(SnackBarParams("Saved", SnackBarType.SUCCESS))
        compose.onNodeWithText("Saved").assertExists()
        // Once the test clock is advanced 4000 ms, the success snack bar must have hidden itself,
        // so it stays up at most that long.
        compose.mainClock.advanceTimeBy(4_000)
        assertFalse(state.snackBarState.value.isVisible)
    }
}
