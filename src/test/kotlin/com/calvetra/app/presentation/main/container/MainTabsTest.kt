/*
 * Taps each bottom tab in turn and checks that its page becomes the one on screen. The pager
 * composes the other pages too, so the checks test display, not existence.
 */
package com.calvetra.app.presentation.main.container

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.obreto.app.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsTest : AppRun() {
    @Test fun eachTabShowsItsPageOnTap() {
        // The first launch gets up to 30 s to load the guest Home.
        runUntilShown("Sign in or create an account", 30_000)
        // The Live page's text already exists off screen before its tab is tapped.
        compose.onNodeWithText("Listen live on the radio").assertIsNotDisplayed()
        compose.onNodeWithText("Live").performClick()
        run(1_000)
        compose.onNodeWithText("Listen live on the radio").assertIsDisplayed()
        compose.onNodeWithText("Give").performClick()
        run(1_000)
        compose.onNodeWithText("Our thoughts can empower").assertIsDisplayed()
        compose.onNodeWithText("Messages").performClick()
        runUntilShown("Recent messages")
        compose.onNodeWithText("Home").performClick()
        run(1_000)
        compose.onNodeWithText("Featured this month").assertIsDisplayed()
    }
}
