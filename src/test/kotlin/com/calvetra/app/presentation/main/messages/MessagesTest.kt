/*
 * Tests the Messages tab's list, its current-message details, video playback and pull to refresh.
 * Nodes are told apart by whether they sit inside the scroll-to-index list, which holds the
 * message rows, or in the details area beside it. Playback is checked on the shadow of the Android
 * VideoView found in the activity's view tree.
 */
package com.calvetra.app.presentation.main.messages

import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.obreto.app.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The Messages tab (Jom, as MyApp starts it): the content host's messages newest first, a tapped
 * one made current and played, its details expanded, hidden while the list scrolls down, and pull
 * to refresh; and the latest message chosen on Home, played here.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppRun() {
    /**
     * The only scroll-to-index node on this tab is the message list.
     */
    private val list = hasScrollToIndexAction()
    /**
     * The pull-to-refresh indicator is an indeterminate progress bar.
     */
    private val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    @Test fun listsHidesDetailsOnScrollPlaysAndExpands() {
        runUntilShown("Latest message")
        compose.onNodeWithText("Messages").performClick()
        runUntilShown("Recent messages")
        // The current message's date, yesterday in UTC formatted as MMMM d, yyyy, matched outside
        // the list but inside a parent that contains the list.
        val currentDetails = hasText(LocalDate.now(ZoneOffset.UTC).minusDays(1).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))) and !hasAnyAncestor(list) and hasAnyAncestor(hasAnyChild(list))
        compose.onNode(currentDetails).assertExists()

        compose.onNode(list).performScrollToIndex(1)
        run(1_000)
        // Scrolling the list down hides the current message's details.
        compose.onNode(currentDetails).assertDoesNotExist()
        // Smaller top values are higher on screen, so newer messages come before older ones.
        assertTrue(top("Hope for Today") < top("Walking in Faith"))
        compose.onNode(list).performScrollToIndex(2)
        run(1_000)
        assertTrue(top("Walking in Faith") < top("Strength in Rest"))
        compose.onNode(hasText("Walking in Faith") and hasAnyAncestor(list)).performClick()
        run(1_000)
        val video = shadowOf(videoView())
        assertEquals("https://media.church.example/102.mp4", video.videoURIString)
        // Tapping a row loads its video and starts it.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        compose.onNodeWithText("A message about faith.").assertDoesNotExist()
        // Tapping the title outside the list, in the details area, expands the description.
        compose.onNode(hasText("Walking in Faith") and !hasAnyAncestor(list)).performClick()
        runUntilShown("A message about faith.")
    }

    /**
     * The taller screen lets Recent messages show with the player above it.
     */
    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun playsTheMessageChosenOnHomeAndRefreshes() {
        runUntilShown("Latest message")
        // The play button of Home's latest message switches to Messages and plays it.
        compose.onNode(hasContentDescription("play")).performClick()
        runUntilShown("Recent messages")
        run(1_000)
        compose.onNodeWithText("Recent messages").assertIsDisplayed()
        val video = shadowOf(videoView())
        assertEquals("https://media.church.example/103.mp4", video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        compose.onNode(list).performTouchInput { swipeDown() }
        run(250)
        // 250 ms in, the refresh indicator is showing; it is searched in the unmerged tree.
        compose.onNode(spinner, useUnmergedTree = true).assertExists()
        run(2_000)
        // 2 s later the refresh has finished and the indicator is gone.
        compose.onNode(spinner, useUnmergedTree = true).assertDoesNotExist()
    }

    /**
     * The row's top edge in root coordinates, used to compare list order.
     */
    private fun top(title: String) = compose.onNode(hasText(title) and hasAnyAncestor(list)).fetchSemanticsNode().boundsInRoot.top

    private fun videoView(): VideoView = findView(compose.activity.window.decorView) { it is VideoView } as VideoView

    private fun findView(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findView(group.getChildAt(it), match) } }
}
