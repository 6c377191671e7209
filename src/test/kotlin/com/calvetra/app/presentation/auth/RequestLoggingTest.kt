/*
 * Drives sign-in and password reset through the UI against the test backend, and checks which
 * requests reach its log. With isLoggingEnabled on, login and both reset steps are logged with an
 * org query and a body starting with a response object; left unset, nothing is logged. Shared
 * helpers open the login form and sign in the test user.
 */
package com.calvetra.app.presentation.auth

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.obreto.app.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login and reset-password post their log to the logging host only while remote config isLoggingEnabled is on. */
@RunWith(RobolectricTestRunner::class)
class RequestLoggingTest : AppRun() {
    private fun openLogin() {
        runUntilShown("Sign in or create an account", 30_000)
        // Several clickable nodes say "Sign in"; the first one is tapped.
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performClick()
        runUntilShown("Log in")
    }

    private fun logIn() {
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("jane.doe@example.com")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("Passw0rd!")
        run(500)
        compose.onNodeWithText("Log in").performClick()
        runUntilShown("Welcome, Jane")
        // Runs a further second so that requests sent after sign-in are recorded before the
        // assertions.
        run(1_000)
    }

    @Test fun loginAndResetPasswordPostTheirLogWhenEnabled() {
        backend.remoteConfig["isLoggingEnabled"] = "true"
        openLogin()
        logIn()
        assertTrue(backend.loggedRequests().any { it.query["endpoint"] == "/Contact/Login" })
        // The clickable node beside the welcome text opens the user menu.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Welcome, Jane"))).onFirst().performClick()
        runUntilShown("Log out")
        compose.onNodeWithText("Log out").performClick()
        openLogin()
        compose.onNodeWithText("Send reset link").performClick()
        runUntilShown("Submit")
        run(1_000)
        compose.onAllNodes(hasText("Email") and hasSetTextAction()).onLast().performTextInput("jane.doe@example.com")
        run(500)
        compose.onNodeWithText("Submit").performClick()
        run(3_000)
        assertTrue(backend.passwordLink("jane.doe@example.com") != null)
        // Exactly two logged requests must name the password-token endpoint for the one reset
        // submitted.
        assertEquals(2, backend.loggedRequests().count { it.query["endpoint"] == "/Contact/PasswordToken" })
        assertTrue(backend.loggedRequests().all { it.query["org"] != null && it.body.startsWith("{\"response\":") })
    }

    @Test fun loginPostsNothingWhenDisabled() {
        openLogin()
        logIn()
        // Relies on logging being off when the flag is never set.
        assertEquals(emptyList<Any>(), backend.loggedRequests())
    }
}
