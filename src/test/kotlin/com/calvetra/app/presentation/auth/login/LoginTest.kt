/*
 * Opens login from the home card and checks that the button stays disabled until both fields are
 * filled. It shows the server's message for a wrong password, then signs in and verifies the
 * stored token before opening the user menu.
 */
package com.calvetra.app.presentation.auth.login

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.obreto.app.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppRun() {
    private val loginButton = hasText("Log in") and hasClickAction()

    @Test fun signsInFromTheHomeCardAndShowsTheServersErrorOnAWrongPassword() {
        runUntilShown("Sign in or create an account")
        compose.onAllNodes(hasText("Sign in") and hasClickAction()).onFirst().performClick()
        runUntilShown("Log in")
        compose.onNode(loginButton).assertIsNotEnabled()
        compose.onNode(hasText("Email") and hasSetTextAction()).performTextInput("jane.doe@example.com")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("wrong")
        run(500)
        compose.onNode(loginButton).assertIsEnabled().performClick()
        runUntilShown("The e-mail address or password is incorrect.")

        // The password field is found by its current text, and its content is replaced rather than
        // appended to.
        compose.onNode(hasText("wrong", substring = true) and hasSetTextAction()).performTextReplacement("Passw0rd!")
        compose.onNode(loginButton).performClick()
        runUntilShown("Welcome, Jane")
        // The !! fails the test when sign-in stored no token.
        val token = GlobalContext.get().get<KmmPreference>().getSecureString("access_token")!!
        // The token is a JWT: its second dot-separated part is base64url JSON, and that payload
        // must name the signed-in address.
        assertTrue(Base64.getUrlDecoder().decode(token.split('.')[1]).decodeToString().contains("jane.doe@example.com"))
        // The error bar hides itself, so the user menu beneath it can be opened without tapping the bar.
        run(4_000)
        // The clickable node beside the welcome text opens the user menu.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Welcome, Jane"))).onFirst().performClick()
        runUntilShown("Log out")
    }
}
