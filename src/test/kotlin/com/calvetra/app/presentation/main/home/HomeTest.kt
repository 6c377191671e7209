/*
 * Tests the Home feed for guests and signed-in users, its menu, log out, and recovery from a
 * failing section. The pager also composes the other tabs, so displayed and runUntilDisplayed
 * filter to nodes actually on screen. runUntil polls any condition in STEP_MILLIS steps for up to
 * 30 s. Browser links are checked through openedUrl, which reads the next activity the Robolectric
 * application shadow recorded.
 */
package com.calvetra.app.presentation.main.home

import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.obreto.app.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64

/**
 * The tall screen lets the whole feed show without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeTest : AppRun() {
    private fun signIn() {
        runUntilDisplayed("Sign in or create an account")
        // An exact match keeps the longer Sign in or create an account text from matching; the !!
        // fails the test if no such node is on screen.
        displayed("Sign in", substring = false)!!.performClick()
        runUntilShown("Log in")
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("jane.doe@example.com")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("Passw0rd!")
        run(500)
        compose.onNode(hasText("Log in") and hasClickAction()).performClick()
        runUntilShown("Welcome, Jane")
    }

    private fun openMenu() {
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Welcome, Jane"))).onFirst().performClick()
        runUntilShown("Terms of use")
    }

    /**
     * Reading nextStartedActivity removes it from the queue. The result is null when nothing was
     * started or when the intent is not ACTION_VIEW.
     */
    private fun openedUrl(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    private fun runUntil(condition: () -> Boolean) {
        var waited = 0L
        while (!condition()) {
            // Fails once 30 s of app time has passed without the condition becoming true.
            check(waited < 30_000) { "not reached in 30 s" }
            run(STEP_MILLIS); waited += STEP_MILLIS
        }
    }

    /** Runs until each text shows on the page in view (the pager composes the other tabs too). */
    private fun runUntilDisplayed(vararg texts: String) = texts.forEach { text -> runUntil { displayed(text) != null } }

    private fun displayed(text: String, substring: Boolean = true): SemanticsNodeInteraction? = compose.onAllNodes(hasText(text, substring)).let { nodes ->
        (0 until nodes.fetchSemanticsNodes().size).map { nodes[it] }.firstOrNull { it.isDisplayed() }
    }

    /**
     * Checks existence anywhere in the tree, not just on screen, so text on other tabs counts too.
     */
    private fun assertNotShown(text: String) = assertTrue(compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty())

    @Test fun guestThenSignedInFeed() {
        runUntilDisplayed("Featured this month", "CATCH THE NEXT LIVE EVENT", "DAYS", "Latest message", "Hope for Today")
        // Before sign-in the feed has no daily word section.
        assertNotShown("TODAY'S WORD")
        signIn()
        listOf("Be still, and know", "TODAY'S WORD", "Featured this month", "Thank you for your support").forEach { runUntilShown(it) }
        // The social post: the wide image that has neither text nor a description.
        val untitled = hasClickAction() and hasAnySibling(hasText("Latest message")) and !hasText("", substring = true) and !hasContentDescription("play")
        // Waits until the image has laid out wider than 100 px, which also skips small untitled
        // buttons.
        runUntil { compose.onAllNodes(untitled).fetchSemanticsNodes().any { it.size.width > 100 } }
        val index = compose.onAllNodes(untitled).fetchSemanticsNodes().indexOfFirst { it.size.width > 100 }
        compose.onAllNodes(untitled)[index].performClick()
        run(500)
        assertEquals(backend.remoteConfig["SOCIAL_IMAGE_POST_URL"], openedUrl())
    }

    @Test fun aFailingSectionIsLeftOutUntilPullToRefreshLoadsIt() {
        // Requests for this path fail, so Featured this month is never loaded.
        backend.failing += "/ACO"
        runUntilDisplayed("CATCH THE NEXT LIVE EVENT", "Hope for Today")
        run(2_000)
        // The extra 2 s make sure the missing section is not merely late.
        assertNotShown("Featured this month")
        backend.failing -= "/ACO"
        // Pull-to-refresh on the feed's scroll container, found by its Latest message child, after
        // the failure has been removed.
        compose.onNode(hasScrollAction() and hasAnyChild(hasText("Latest message"))).performTouchInput { swipeDown() }
        runUntilShown("Featured this month")
    }

    @Test fun menuOpensPrivacyPolicyAndManageDonations() {
        signIn()
        openMenu()
        compose.onNodeWithText("Privacy policy").performClick()
        run(500)
        assertEquals(backend.remoteConfig["PRIVACY_POLICY_URL"], openedUrl())
        openMenu()
        // The menu's entry is the last of the labels that share this text.
        compose.onAllNodesWithText("Manage donations").onLast().performClick()
        runUntilShown("General Fund")
    }

    @Test fun logOutShowsTheGuestStateWithANewAppToken() {
        signIn()
        openMenu()
        compose.onNodeWithText("Log out").performClick()
        runUntilDisplayed("Sign in or create an account")
        run(1_000)
        assertNotShown("Welcome, Jane")
        // Two copies of the guest prompt exist once the signed-in state is gone.
        assertEquals(2, compose.onAllNodesWithText("Sign in or create an account", substring = true).fetchSemanticsNodes().size)
        val preference = GlobalContext.get().get<KmmPreference>()
        val token = preference.getSecureString("access_token")!!
        // After log out, the access token and the app token hold the same value.
        assertEquals(token, preference.getSecureString("LJ_APP_ACCESS_TOKEN"))
        // The token is a JWT; its payload segment, base64url-decoded, must name the app as
        // subject.
        assertTrue(Base64.getUrlDecoder().decode(token.split('.')[1]).decodeToString().contains("\"sub\":\"app\""))
    }
}
