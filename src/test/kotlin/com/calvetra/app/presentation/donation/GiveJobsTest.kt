/*
 * Drives the Give flow end to end through the Compose UI while the test backend records orders and
 * recurring gifts. Each test first calls signInAndDonate, because a guest's Donate today goes to
 * login. The helpers input, click and pick each act on one node and then let the app run for a
 * fixed time so the next screen can settle. Payment outcomes depend on shared switches:
 * backend.paymentsApproved and the static GooglePayLauncher.nextResult. resetWallet sets
 * nextResult back after every test so a Completed result cannot carry into the next one.
 */
package com.calvetra.app.presentation.donation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.obreto.app.AppRun
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Giving from the Give tab: amount, payment method, billing address, review and pay, Google Pay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GiveJobsTest : AppRun() {
    /**
     * Used both to sign in and to look up this donor's orders and recurring gifts on the backend.
     */
    private val email = "jane.doe@example.com"

    @After fun resetWallet() {
        // nextResult is static and so outlives a test; tests that need a completed wallet payment
        // set it themselves.
        GooglePayLauncher.nextResult = GooglePayLauncher.Result.Canceled
    }

    /** A guest's Donate today asks to sign in; signed in, Donate today opens the amount screen. */
    private fun signInAndDonate() {
        runUntilShown("Give")
        click("Give")
        click("Donate today")
        runUntilShown("Log in")
        input("Email", email)
        input("Password", "Passw0rd!")
        // Called directly rather than through click so that runUntilShown, not a fixed delay,
        // waits for the signed-in Home.
        compose.onNodeWithText("Log in").performClick()
        runUntilShown("Welcome, Jane")
        // After sign-in the app is back on Home, so Donate today has to be tapped a second time to
        // reach the amount screen.
        compose.onNodeWithText("Donate today").performClick()
        runUntilShown("Donation amount")
        run(1_000)
    }

    private fun input(field: String, text: String) {
        // Matches the editable node whose label equals field, so fields are found by label rather
        // than by position.
        compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(text)
        run(500)
    }

    private fun click(text: String, millis: Long = 2_000) {
        // Defaults to a 2 s settle because most taps here start a screen change or a backend call.
        compose.onNodeWithText(text).performClick()
        run(millis)
    }

    /** Opens the picker under [field], turns its wheel by [rows] and taps the item then in the middle. */
    private fun pick(field: String, rows: Int, item: String) {
        click(field, 1_500)
        // The sheet that was just opened holds the last wheel in the tree, so onLast picks it over
        // any earlier scrollable list.
        val wheel = compose.onAllNodes(hasScrollToIndexAction()).onLast()
        // The wheel shows five rows, so one row is a fifth of its height. For example, a 250 px
        // wheel has 50 px rows, and rows = 2 scrolls 100 px.
        val rowHeight = wheel.fetchSemanticsNode().size.height / 5f
        wheel.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, rows * rowHeight) }
        run(1_500)
        // Requiring a click action keeps the tap off a non-clickable copy of the same label, such
        // as the field's current value.
        compose.onNode(hasText(item) and hasClickAction()).performClick()
        run(1_500)
    }

    private fun assertThankYou(): String {
        runUntilShown("Thank you for your generosity")
        // Takes the donor's first order; the !! makes the test fail if the backend returned an
        // order without OrderNumber.
        val order = backend.orders(email).first()["OrderNumber"]!!.jsonPrimitive.content
        compose.onNodeWithText("DONATION REFERENCE: $order").assertExists()
        return order
    }

    @Test fun oneTimeGiftWithSavedMethodIsDeclinedThenPaid() {
        signInAndDonate()
        click("$25")
        click("Next", 3_000)
        runUntilShown("Visa ************4242 - 12/29")
        click("Continue", 3_000)

        runUntilShown("Review details")
        compose.onNodeWithText("$25").assertExists()
        compose.onNodeWithText("One-time donation").assertExists()
        compose.onNodeWithText("Visa ************4242 - 12/29").assertExists()
        // paymentsApproved has not been set yet, so the backend declines the first attempt. The
        // screen stays on Review details so the donation can be retried.
        click("Complete donation")
        runUntilShown("The payment was declined.")
        compose.onNodeWithText("Review details").assertExists()

        backend.paymentsApproved = true
        click("Complete donation")
        assertThankYou()
        // The backend stores the whole-dollar total without decimals, as "25".
        assertEquals("25", backend.orders(email).first()["Total"]!!.jsonPrimitive.content)
    }

    @Test fun monthlyGiftWithNewCardAfterAnInvalidNumber() {
        signInAndDonate()
        // With no amount chosen yet, the Next button is not composed at all.
        compose.onNodeWithText("Next").assertDoesNotExist()
        input("Donation amount", "40")
        run(500)
        compose.onNodeWithText("Next").assertIsEnabled()
        // Monthly sits one row below One-time donation.
        pick("One-time donation", 1, "Monthly")
        // The wheel starts at today's day of the month.
        pick("Charge day", 10 - LocalDate.now().dayOfMonth, "10")
        click("Next", 3_000)

        runUntilShown("Visa ************4242 - 12/29")
        // Add new payment method is two rows below the saved card.
        pick("Visa ************4242 - 12/29", 2, "Add new payment method")
        pick("Select payment type", 0, "Credit card")
        input("Name on card", "Jane Doe")
        // Fifteen digits fail validation, so the error shows and Add and continue stays disabled.
        input("Card number", "411111111111111")
        input("MM", "08")
        input("YYYY", "30")
        input("CVV", "123")
        run(500)
        compose.onNodeWithText("Invalid card number").assertExists()
        compose.onNodeWithText("Add and continue").assertIsNotEnabled()
        // performTextInput appends, which makes the number sixteen digits; the review later shows
        // it ending in 1111.
        input("Card number", "1")
        run(500)
        compose.onNodeWithText("Invalid card number").assertDoesNotExist()
        click("Add and continue", 3_000)

        runUntilShown("Billing address")
        input("Address line 1", "1 Main Street")
        input("Zip code", "10001")
        // Entering the zip code fills in the city, so the test waits for it before going on.
        runUntilShown("New York")
        click("Review donation", 3_000)

        runUntilShown("Review details")
        compose.onNodeWithText("$40").assertExists()
        compose.onNodeWithText("Monthly on the 10th").assertExists()
        compose.onNodeWithText("Visa ************1111 - 08/30").assertExists()
        backend.paymentsApproved = true
        click("Complete donation")
        val order = assertThankYou()
        val gift = backend.recurringGifts(email).last()
        // The recurring gift is linked to the order of its first charge through PaymentReference.
        assertEquals(order, gift["PaymentReference"]!!.jsonPrimitive.content)
        assertEquals("10", gift["DayOfCharge"]!!.jsonPrimitive.content)
        assertEquals("APPMINISTRY", gift["Sourcecode"]!!.jsonPrimitive.content)
    }

    @Test fun googlePayUnpaidCancelsTheIntentThenApprovedCompletes() {
        signInAndDonate()
        click("$50")
        // The Google Pay button has no text: it is the button above Next (after the back arrow).
        val googlePay = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Next")))[1]
        googlePay.performClick()
        run(3_000)
        runUntilShown("Payment was canceled")
        // A canceled wallet payment must leave no payment intent open on the backend.
        assertEquals(0, backend.openPaymentIntents())

        // Both switches are needed: the wallet has to report Completed and the backend has to
        // approve the charge.
        GooglePayLauncher.nextResult = GooglePayLauncher.Result.Completed
        backend.paymentsApproved = true
        googlePay.performClick()
        run(3_000)
        assertThankYou()
    }
}
