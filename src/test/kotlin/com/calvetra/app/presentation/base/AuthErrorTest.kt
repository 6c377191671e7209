/*
 * Signs in through the donation flow, expires the session on the backend, and checks recovery. A
 * failed token renewal leaves the stored token as it was, and a later successful renewal stores a
 * new JWT for the same user. The flow then reaches the payment step.
 */
package com.calvetra.app.presentation.base

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.obreto.app.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AuthErrorTest : AppRun() {
    /**
     * Taps the node with this text and lets the app run, two seconds by default.
     */
    private fun click(text: String, millis: Long = 2_000) {
        compose.onNodeWithText(text).performClick()
        run(millis)
    }

    @Test fun anExpiredSessionIsRenewedAndTheNextTryGoesThrough() {
        runUntilShown("Give", 30_000)
        click("Give")
        click("Donate today")
        runUntilShown("Log in")
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("jane.doe@example.com")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Passw0rd!")
        run(500)
        click("Log in")
        runUntilShown("Welcome, Jane")
        click("Donate today")
        runUntilShown("Donation amount")
        run(1_000)
        val preference = GlobalContext.get().get<KmmPreference>()
        // Kept to compare with the token after the session expires.
        val expiredToken = preference.getSecureString("access_token")

        backend.expireSessions()
        // A renewal that fails keeps the signed-in session for the next try.
        backend.failing += "/Auth/GetToken"
        click("$25")
        click("Next", 3_000)
        assertEquals(expiredToken, preference.getSecureString("access_token"))
        backend.failing -= "/Auth/GetToken"
        // With renewal working again, the same step renews the token and the user stays on the
        // amount screen.
        click("Next", 3_000)
        compose.onNodeWithText("Donation amount").assertExists()
        val renewed = preference.getSecureString("access_token")!!
        assertNotEquals(expiredToken, renewed)
        assertTrue(Base64.getUrlDecoder().decode(renewed.split('.')[1]).decodeToString().contains("jane.doe@example.com"))

        click("Next", 3_000)
        // A third Next reaches the card step, so requests succeed with the renewed token.
        runUntilShown("Visa ************4242 - 12/29")
    }
}
