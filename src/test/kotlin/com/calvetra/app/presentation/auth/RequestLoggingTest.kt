package com.calvetra.app.presentation.auth

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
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
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performClick()
        runUntilShown("Log in")
    }

    private fun logIn() {
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("jane.doe@example.com")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("Passw0rd!")
        run(500)
        compose.onNodeWithText("Log in").performClick()
        runUntilShown("Welcome, Jane")
        run(1_000)
    }

    @Test fun loginAndResetPasswordPostTheirLogWhenEnabled() {
        backend.remoteConfig["isLoggingEnabled"] = "true"
        openLogin()
        compose.onNodeWithText("Send reset link").performClick()
        runUntilShown("Submit")
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("jane.doe@example.com")
        run(500)
        compose.onNodeWithText("Submit").performClick()
        run(3_000)
        assertTrue(backend.passwordLink("jane.doe@example.com") != null)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        runUntilShown("Log in")
        logIn()
        val endpoints = backend.loggedRequests().map { it.query["endpoint"] }
        assertEquals(listOf("/Contact/PasswordToken", "/Contact/PasswordToken"), endpoints.take(2))
        assertTrue("/Contact/Login" in endpoints)
        assertTrue(backend.loggedRequests().all { it.query["org"] != null && it.body.startsWith("{\"response\":") })
    }

    @Test fun loginPostsNothingWhenDisabled() {
        openLogin()
        logIn()
        assertEquals(emptyList<Any>(), backend.loggedRequests())
    }
}
