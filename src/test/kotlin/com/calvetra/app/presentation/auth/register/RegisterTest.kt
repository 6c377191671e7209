/*
 * Registers a new account through the form, checking that Register stays disabled while the
 * address lacks a domain ending. It then opens the e-mailed link as a fresh launch of MainActivity
 * and sets a password, checking that "password1" keeps Submit disabled.
 */
package com.calvetra.app.presentation.auth.register

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.calvetra.app.presentation.MainActivity
import com.obreto.app.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough for the whole form
class RegisterTest : AppRun() {
    private val registerButton = hasText("Register") and hasClickAction()
    private val submitButton = hasText("Submit") and hasClickAction()

    /** A new user registers, then the e-mailed link launches the app on the set-password screen. */
    @Test fun registersThenSetsThePasswordFromTheLinkThatLaunchesTheApp() {
        runUntilShown("Sign in or create an account")
        compose.onAllNodes(hasText("Create an account") and hasClickAction()).onFirst().performClick()
        runUntilShown("First name")
        compose.onNode(hasText("First name") and hasSetTextAction()).performTextInput("Ann")
        compose.onNode(hasText("Last name") and hasSetTextAction()).performTextInput("Lee")
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("ann.lee@example")
        // The first two toggleable controls are both ticked, so only the address can keep Register
        // disabled at the next check.
        compose.onAllNodes(isToggleable())[0].performClick()
        run(500)
        compose.onAllNodes(isToggleable())[1].performClick()
        run(500)
        compose.onNode(registerButton).assertIsNotEnabled()
        // Adding ".com" to the same field is the one change that enables Register.
        compose.onNode(hasText("ann.lee@example") and hasSetTextAction()).performTextReplacement("ann.lee@example.com")
        run(500)
        compose.onNode(registerButton).assertIsEnabled().performClick()
        runUntilShown("Check your email")

        val link = backend.passwordLink("ann.lee@example.com")!!
        // The running activity is closed so that the link starts the app from scratch, unlike a
        // new intent sent to a live activity.
        compose.activityRule.scenario.close()
        // setPackage keeps the VIEW intent inside the app; use closes this second scenario when
        // the block ends.
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage("com.calvetra.app")).use {
            runUntilShown("Enter password")
            compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("password1")
            run(500)
            // "password1" is refused by the form, and "Passw0rd!" is accepted below.
            compose.onNode(submitButton).assertIsNotEnabled()
            compose.onNode(hasText("Password") and hasSetTextAction()).performTextReplacement("Passw0rd!")
            run(500)
            compose.onNode(submitButton).assertIsEnabled().performClick()
            runUntilShown("Welcome, Ann")
        }
    }
}
