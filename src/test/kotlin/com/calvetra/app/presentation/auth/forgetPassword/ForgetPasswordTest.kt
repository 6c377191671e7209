/*
 * Walks the forgot-password flow end to end. It requests a link for the test user's address, hands
 * the backend's link to the already running activity, and sets a new password, ending signed in.
 */
package com.calvetra.app.presentation.auth.forgetPassword

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.obreto.app.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest : AppRun() {
    /** A user who forgot the password asks for a link, then opens it while the app runs. */
    @Test fun sendsTheResetLinkThenSetsThePasswordFromItWhileTheAppRuns() {
        runUntilShown("Sign in or create an account")
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performClick()
        runUntilShown("Send reset link")
        // The reset form is reached through the login screen's reset link.
        compose.onNode(hasText("Send reset link") and hasClickAction()).performClick()
        runUntilShown("Forgot password?")
        run(1_000)
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("jane.doe@example.com")
        run(500)
        compose.onNode(hasText("Submit") and hasClickAction()).performClick()
        runUntilShown("Check your email")

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(backend.passwordLink("jane.doe@example.com")))
        // Delivers the link as a new intent to the live activity, not as a fresh launch, covering
        // links opened while the app is in use.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, link)
        runUntilShown("Enter password")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("N3w-Passw0rd")
        run(500)
        compose.onNode(hasText("Submit") and hasClickAction()).performClick()
        // A new password set from the link signs the user straight in.
        runUntilShown("Welcome, Jane")
    }
}
