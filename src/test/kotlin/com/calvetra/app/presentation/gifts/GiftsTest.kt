/*
 * Checks the recurring-gift screens against the test backend and the analytics events recorded for
 * them. Each test signs in as the seeded donor, who starts with one active monthly gift of $50 on
 * the 15th, paid by the card ending 4242. Tests reach the list either from Home's reminder card or
 * from the user menu. They change the gift through the edit screen's wheel pickers, or directly on
 * the server with raw HTTP calls. After each change they compare the UI, backend.recurringGifts
 * and trackedEvents.
 */
package com.calvetra.app.presentation.gifts

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.geometry.Offset
import com.amplitude.android.Amplitude
import com.ixbeno.strapikmm.analytics.AnalyticsManager
import com.obreto.app.AppRun
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Recurring gifts (list, details, edit, pause) as the seeded donor, and the analytics their taps send. */
@RunWith(RobolectricTestRunner::class)
class GiftsTest : AppRun() {
    /**
     * The seeded donor; the same address is used for the UI login and for the direct server login
     * in changeGiftElsewhere.
     */
    private val email = "jane.doe@example.com"

    @Test fun listFromTheReminderRefreshesFromTheServerAndAddsAMonthlyGift() {
        signIn()
        // The reminder card sits below the fold of Home; a screen reader reaches its button.
        compose.onNodeWithText("Manage donations").performSemanticsAction(SemanticsActions.OnClick)
        await("Recurring gifts")
        await("General Fund")
        // These are the seeded gift's charge day, amount, card and status.
        listOf("15th", "$50", "Visa *4242", "Active").forEach { compose.onNodeWithText(it).assertExists() }

        // Only the amount changes on the server; the app does not see it until the list is
        // refreshed.
        changeGiftElsewhere("""{"Id":"RG-1","Amount":75}""")
        // Pull-to-refresh on the last scrollable node, which is the gift list on top of Home.
        compose.onAllNodes(hasScrollAction()).onLast().performTouchInput { swipeDown() }
        await("$75")

        compose.onNodeWithText("Add new gift").performClick()
        await("Donation frequency")
        compose.onNodeWithText("Monthly").assertExists()
        // containsAll checks membership only, so events may repeat or come in any order.
        assertTrue(trackedEvents().containsAll(listOf("HOME_DONATION_REMINDER_MANAGE_TAPPED", "RECURRING_NEW_TAPPED")))
    }

    @Test fun detailsThenEditThroughThePickersSavesAndPausesTheGift() {
        signIn()
        // The first clickable sibling of the greeting is the user button that opens the menu.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Welcome, Jane"))).onFirst().performClick()
        await("Log out")
        // Home also has a Manage donations label, so onLast picks the one in the menu.
        compose.onAllNodesWithText("Manage donations").onLast().performClick()
        await("General Fund")
        compose.onNodeWithText("General Fund").performClick()
        await("Visa ************4242 - 12/29")
        run(1_000)
        compose.onNodeWithText("Edit").performClick()
        await("Save")

        // Five rows on from the 15th gives the 20th, as asserted below.
        pick("Charge day", 5)
        // Replacement clears the old value first, unlike performTextInput, which would append to
        // 50.
        compose.onNode(hasSetTextAction() and hasText("Amount")).performTextReplacement("60")
        // One row on selects the second saved method, whose Id is PM-2.
        pick("Payment method", 1)
        // One row on turns the status to Inactive, which is stored as IsActive false.
        pick("Status", 1)
        scrollToSave()
        compose.onNodeWithText("Save").performClick()
        await("Add new gift")
        listOf("20th", "$60", "Inactive").forEach { compose.onNodeWithText(it).assertExists() }

        val gift = backend.recurringGifts(email).single()
        // Three flat fields read as strings, followed by the Id nested in the PaymentMethod
        // object, compared in one list.
        assertEquals(listOf("60", "20", "false", "PM-2"), listOf("Amount", "DayOfCharge", "IsActive").map { gift.getValue(it).jsonPrimitive.content } +
            gift.getValue("PaymentMethod").jsonObject.getValue("Id").jsonPrimitive.content)
        assertTrue(trackedEvents().containsAll(listOf("HOME_USER_TAPPED", "HOME_USER_MENU_TAPPED", "RECURRING_EDIT_SUBMIT_TAPPED")))
    }

    @Test fun anEmptyAmountCannotBeSavedAndCentsAreSavedAsEntered() {
        signIn()
        compose.onNodeWithText("Manage donations").performSemanticsAction(SemanticsActions.OnClick)
        await("General Fund")
        compose.onNodeWithText("Edit").performClick()
        await("Save")
        compose.onNode(hasSetTextAction() and hasText("Amount")).performTextReplacement("")
        run(500)
        scrollToSave()
        // Clicking a disabled button does nothing, so the edit screen stays open and the server
        // still has the old amount.
        compose.onNodeWithText("Save").assertIsNotEnabled().performClick()
        run(1_000)
        compose.onNodeWithText("Charge day").assertExists()
        assertEquals("50", backend.recurringGifts(email).single().getValue("Amount").jsonPrimitive.content)
        assertTrue("RECURRING_EDIT_TAPPED" in trackedEvents())

        // The edit screen is still open, so the same field takes the new value; the backend then
        // stores 60.1 exactly as typed.
        compose.onNode(hasSetTextAction() and hasText("Amount")).performTextReplacement("60.1")
        run(500)
        compose.onNodeWithText("Save").performClick()
        await("Add new gift")
        assertEquals("60.1", backend.recurringGifts(email).single().getValue("Amount").jsonPrimitive.content)
    }

    private fun signIn() {
        await("Sign in")
        // Several Sign in texts can be on screen, so the first is taken.
        compose.onAllNodesWithText("Sign in").onFirst().performClick()
        await("Log in")
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("Passw0rd!")
        run(500)
        compose.onNodeWithText("Log in").performClick()
        await("Manage donations")
    }

    /** Opens the item-picker sheet of the field [label], turns its wheel [rows] rows on and taps Done. */
    private fun pick(label: String, rows: Int) {
        // A click action is required so that only the field itself is tapped, not a plain label
        // that shares its text.
        compose.onNode(hasText(label) and hasClickAction()).performClick()
        await("Done")
        // The picker sheet is newest, so its wheel is the last scroll-to-index node.
        compose.onAllNodes(hasScrollToIndexAction()).onLast().performTouchInput {
            // A finger moves the wheel past the touch slop by whole rows and rests before it lifts, so it snaps there.
            val row = height / 5f // the wheel shows five rows
            down(center)
            // The finger moves upward to advance the wheel. For example, with 50 px rows, an 8 px
            // slop and rows = 1, it moves 70.5 px in ten steps of 7.05 px, 50 ms apart.
            repeat(10) { moveBy(Offset(0f, -((rows + 0.25f) * row + viewConfiguration.touchSlop) / 10), delayMillis = 50) }
            advanceEventTime(500)
            up()
        }
        run(1_000)
        compose.onNodeWithText("Done").performClick()
        run(1_000)
    }

    /** Save sits below the fold of the edit screen: the finger scrolls the form up. */
    private fun scrollToSave() {
        compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
        run(1_000)
    }

    /** What the Amplitude stand-in behind the app's AnalyticsManager has recorded, by event name. */
    private fun trackedEvents(): List<String> {
        // The field is private, so reflection opens it; the AnalyticsManager instance comes from
        // the Koin global container.
        val field = AnalyticsManager::class.java.getDeclaredField("amplitude").apply { isAccessible = true }
        // Each tracked entry is a pair whose first element is the event name.
        return (field.get(GlobalContext.get().get<AnalyticsManager>()) as Amplitude).trackedEvents.map { it.first }
    }

    /** Another device of the same donor changes the gift on the server. */
    private fun changeGiftElsewhere(body: String) {
        val api = "${backend.baseUrl}/crmapi.church.example/api/v2"
        // Logs in directly against the backend's API path; the session token comes back in a
        // response header.
        val login = post("$api/Contact/Login", """{"Email":"$email","Password":"Passw0rd!"}""", null)
        // The token from the login response is sent as the Authorization header of the gift
        // update.
        post("$api/Contact/RecurringGift", body, login.getHeaderField("lwcrm-token"))
    }

    /**
     * Returns the connection itself so callers can read response headers, as the login call does.
     */
    private fun post(url: String, body: String, token: String?) = (URL(url).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Content-Type", "application/json")
        token?.let { setRequestProperty("Authorization", it) }
        outputStream.use { it.write(body.encodeToByteArray()) }
        // Any status other than 200 fails with an IllegalStateException that names the URL and the
        // code.
        check(responseCode == 200) { "$url: $responseCode" }
    }

    /** Runs until [text] shows and the screen settles; prints the screen when it never does. */
    private fun await(text: String) = try { runUntilShown(text); run(1_000) } catch (e: IllegalStateException) { dump("no $text"); throw e }
    /**
     * Int.MAX_VALUE prints the unmerged tree to every depth.
     */
    private fun dump(tag: String) = println("=== $tag\n" + compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
}
