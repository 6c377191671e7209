package com.calvetra.app.presentation.main.home

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeTest : AppRun() {
    private fun signIn() {
        runUntilShown("Sign in or create an account", 30_000)
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performClick()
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

    private fun openedUrl(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    private fun assertShown(vararg texts: String) = texts.forEach { compose.onNodeWithText(it).assertIsDisplayed() }

    private fun assertNotShown(text: String) = assertTrue(compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty())

    @Test fun guestThenSignedInFeed() {
        runUntilShown("Sign in or create an account", 30_000)
        run(2_000)
        assertShown("Featured this month", "Catch the next live event", "DAYS", "Latest message", "Hope for Today")
        assertNotShown("Today's word")
        signIn()
        runUntilShown("Be still, and know")
        run(2_000)
        assertShown("Today's word", "Pastor Sam Lee", "Featured this month", "Hope for Today", "Thank you for your support")
        // The social post: the wide image among the toolbar's and feed's untitled tap targets.
        val untitled = hasClickAction() and hasAnySibling(hasText("Latest message")) and !hasAnyDescendant(hasContentDescription("play"))
        val index = compose.onAllNodes(untitled).fetchSemanticsNodes().indexOfFirst { it.size.width > 4 * it.size.height }
        compose.onAllNodes(untitled)[index].performClick()
        run(500)
        assertEquals(backend.remoteConfig["SOCIAL_IMAGE_POST_URL"], openedUrl())
    }

    @Test fun aFailingSectionIsLeftOutUntilPullToRefreshLoadsIt() {
        backend.failing += "/ACO"
        runUntilShown("Sign in or create an account", 30_000)
        run(2_000)
        assertShown("Catch the next live event", "Hope for Today")
        assertNotShown("Featured this month")
        backend.failing -= "/ACO"
        compose.onNodeWithText("Latest message").performTouchInput { swipeDown() }
        runUntilShown("Featured this month")
    }

    @Test fun menuOpensPrivacyPolicyAndManageDonations() {
        signIn()
        openMenu()
        compose.onNodeWithText("Privacy policy").performClick()
        run(500)
        assertEquals(backend.remoteConfig["PRIVACY_POLICY_URL"], openedUrl())
        openMenu()
        compose.onAllNodesWithText("Manage donations").onLast().performClick()
        runUntilShown("General Fund")
    }

    @Test fun logOutShowsTheGuestStateWithANewAppToken() {
        signIn()
        openMenu()
        compose.onNodeWithText("Log out").performClick()
        runUntilShown("Sign in or create an account", 30_000)
        run(2_000)
        assertShown("Welcome")
        assertEquals(2, compose.onAllNodesWithText("Sign in or create an account", substring = true).fetchSemanticsNodes().size)
        val preference = GlobalContext.get().get<KmmPreference>()
        val token = preference.getSecureString("access_token")!!
        assertEquals(token, preference.getSecureString("LJ_APP_ACCESS_TOKEN"))
        assertTrue(Base64.getUrlDecoder().decode(token.split('.')[1]).decodeToString().contains("\"sub\":\"app\""))
    }
}
