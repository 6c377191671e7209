/*
 * Drives the running app through its schedule screen under Robolectric and checks both the list
 * and what the screen hands to other apps. CalvetraApp starts Koin with the CalvetraProd
 * environment, and the test class makes Robolectric create that application. The single test is
 * one ordered walk: open Schedule from Home, compare positions, expand a biography, send an event
 * to the calendar, then pull to refresh. Each step works on the screen the previous one left.
 */
package com.calvetra.app.presentation.main.schedule

import android.app.Application
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.calvetra.app.constants.AppEnvironment
import com.calvetra.app.di.initKoin
import com.obreto.app.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

/** The app as MyApp starts it, with the Calvetra environment in place of its JomProd. */
class CalvetraApp : Application() {
    override fun onCreate() {
        super.onCreate()
        initKoin(AppEnvironment.CalvetraProd) {
            androidContext(this@CalvetraApp)
        }
    }
}

/**
 * The tall 1000dp screen lets both events be laid out at once, which the position check and the
 * ancestor lookup rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalvetraApp::class, qualifiers = "w360dp-h1000dp")
class ScheduleTest : AppRun() {
    /**
     * The pull-to-refresh spinner shows as an indeterminate progress bar. The unmerged tree is
     * searched so that a spinner merged into a parent's semantics is still found.
     */
    private val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    /**
     * The upcoming events in start order (the ad-hoc one without a type); a speaker's biography
     * opens on tap, and a tap on an event without one leaves it open; add to calendar hands the
     * event to the calendar app as an all-day entry; pull to refresh ends its spinner.
     */
    @Test fun listsExpandsAddsToCalendarAndRefreshes() {
        runUntilShown("Home")
        compose.onNode(hasText("Schedule") and hasClickAction()).performClick()
        runUntilShown("Sunday Morning Worship")
        // A smaller top is higher on screen, so Night of Prayer must be listed first.
        assertTrue(top("Night of Prayer") < top("Sunday Morning Worship"))
        compose.onNode(hasText("Ad-hoc Service")).assertDoesNotExist()

        compose.onNode(hasText("Pastor Sam leads the church.")).assertDoesNotExist()
        compose.onNode(hasText("Sunday Morning Worship")).performClick()
        runUntilShown("Pastor Sam leads the church.")
        compose.onNode(hasText("Night of Prayer")).performClick()
        run(1_000)
        compose.onNode(hasText("Pastor Sam leads the church.")).assertExists()

        // Every event row has its own add-to-calendar button; hasAnyAncestor picks the one inside
        // the Sunday Morning Worship row.
        compose.onNode(hasContentDescription("add to calender") and hasAnyAncestor(hasText("Sunday Morning Worship"))).performClick()
        run(1_000)
        // Robolectric records started activities, so the intent can be read back instead of
        // opening a calendar.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("Sunday Morning Worship - Pastor Sam Lee", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Pastor Sam leads the church.", intent.getStringExtra(CalendarContract.Events.DESCRIPTION))
        assertTrue(intent.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false))
        val zone = ZoneId.systemDefault()
        val sunday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        // next(SUNDAY) is strictly after today. The all-day entry falls on the local date of 14:30
        // UTC that Sunday: at UTC-10 that is 04:30 on Sunday, at UTC+10 it is 00:30 on Monday, and
        // begin and end shift with it.
        val day = sunday.atTime(14, 30).toInstant(ZoneOffset.UTC).atZone(zone).toLocalDate()
        assertEquals(day.atStartOfDay(zone).toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        // End is local midnight of the following day, so the entry spans exactly one local day.
        assertEquals(day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))

        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
        run(250)
        compose.onNode(spinner, useUnmergedTree = true).assertExists()
        run(2_000)
        compose.onNode(spinner, useUnmergedTree = true).assertDoesNotExist()
    }

    private fun top(title: String) = compose.onNode(hasText(title), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top
}
