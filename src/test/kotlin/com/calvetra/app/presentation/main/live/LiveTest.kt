/*
 * Tests the Live tab against the seeded backend events. LiveTest covers the upcoming case: a
 * countdown to next Sunday's service, logo links taken from remote config, and the calendar
 * insert. LiveWhileServiceRunsTest swaps in a seed whose only service is running now, and expects
 * a web view in place of the countdown. Both read the activities the Robolectric application
 * shadow recorded to see what each tap launched.
 */
package com.calvetra.app.presentation.main.live

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.calvetra.backend.BackendServer
import com.obreto.app.AppRun
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LiveTest : AppRun() {
    /**
     * The Live tab (Jom, as MyApp starts it): the countdown to the coming Sunday service and its
     * calendar entry; the radio and TV logos open the browser at their remote-config URLs, and a
     * logo whose URL remote config lacks opens nothing.
     */
    @Test fun countsDownOpensLinksAndAddsToCalendar() {
        // Removing this remote-config key makes the last checked logo open nothing.
        backend.remoteConfig.remove("LIVE_SPOTIFY_URL")
        runUntilShown("Latest message")
        compose.onNode(hasText("Live") and hasClickAction()).performClick()
        runUntilShown("CATCH THE NEXT LIVE EVENT LIVE")
        run(1_500)
        // next() never returns today, so on a Sunday the service counted down to is seven days
        // away; it starts at 14:30 UTC.
        val start = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.SUNDAY)).atTime(14, 30).toInstant(ZoneOffset.UTC)
        // Matches nodes under a parent that has the heading as a direct child, which is the
        // countdown card.
        val countdown = hasAnyAncestor(hasAnyChild(hasText("CATCH THE NEXT LIVE EVENT LIVE")))
        compose.onNode(hasText("Sunday Morning 8:30am Service") and countdown).assertExists()
        val texts = compose.onAllNodes(countdown).fetchSemanticsNodes().map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        // The day count is the text node just before the DAYS label, padded to two digits; 5 days
        // and 3 hours shows as 05.
        assertEquals("%02d".format(Duration.between(Instant.now(), start).toDays()), texts[texts.indexOf("DAYS") - 1])

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val radio = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasAnyChild(hasText("Listen live on the radio"))))
        val watch = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasAnyChild(hasText("Watch us on"))))
        // One radio logo and the first four watch logos, each tapped and then checked for a view
        // intent.
        val opened = (listOf(radio[0]) + (0 until 4).map { watch[it] }).map { logo ->
            logo.performClick()
            run(500)
            // A tap that started nothing yields null, which is what the fifth entry expects.
            app.nextStartedActivity?.also { assertEquals(Intent.ACTION_VIEW, it.action) }?.dataString
        }
        assertEquals(
            listOf(
                "https://www.church.example/listen/siriusxm", "https://www.church.example/watch/roku",
                "https://www.youtube.com/@church.example/live", "https://www.church.example/listen/apple", null,
            ),
            opened,
        )

        compose.onNode(hasText("ADD TO YOUR CALENDAR") and hasClickAction()).performClick()
        run(500)
        val intent = app.nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("Sunday Morning 8:30am Service", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Part two of the series.", intent.getStringExtra(CalendarContract.Events.DESCRIPTION))
        val zone = ZoneId.systemDefault()
        // The begin time is midnight, in the device's zone, of the service's local date, not the
        // start time itself.
        assertEquals(start.atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        // The calendar tap must start exactly one activity.
        assertNull(app.nextStartedActivity)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LiveWhileServiceRunsTest : AppRun() {
    /** The seed with one Sunday service, begun an hour ago and ending in an hour. */
    override val backend = BackendServer(File.createTempFile("seed", ".json").apply {
        deleteOnExit()
        val now = Instant.now()
        val service = buildJsonObject {
            put("id", "E-9")
            put("serviceType", "Sunday Morning Worship Service")
            put("displayStartTime", now.minusSeconds(3_600).toString())
            put("startTime", now.minusSeconds(3_600).toString())
            put("endTime", now.plusSeconds(3_600).toString())
        }
        // Map plus replaces the events key, so this service is the only event.
        val seed = Json.parseToJsonElement(File("stubs/backend/seed.json").readText()).jsonObject
        writeText(JsonObject(seed + ("events" to JsonArray(listOf(service)))).toString())
    })

    /** While the service runs, the tab shows the live web view at the environment's live URL instead of a countdown. */
    @Test fun showsTheLiveWebView() {
        runUntilShown("Latest message")
        compose.onNode(hasText("Live") and hasClickAction()).performClick()
        run(2_000)
        // While the service runs, the countdown heading is not composed.
        compose.onNode(hasText("CATCH THE NEXT LIVE EVENT LIVE")).assertDoesNotExist()
        // The web view is an Android view, not a Compose node, so it is found by walking the
        // window's view tree; the !! fails the test if none is there.
        val webView = findWebView(compose.activity.window.decorView)!!
        assertEquals("https://ministry.live.example/", shadowOf(webView).lastLoadedUrl)
    }

    private fun findWebView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
}
