/*
 * Shared JUnit base that puts an outer rule around the Compose activity rule and moves time in
 * fixed 250 ms slices. The outer rule starts the backend and sets calvetra.backend before
 * MainActivity launches. It resets global state only after the activity rule has finished. run and
 * runUntilShown move the real clock, the Compose clock and the main looper together.
 */
package com.obreto.app

import android.os.Looper
import cafe.adriel.voyager.core.model.ScreenModelStore
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import com.calvetra.app.presentation.MainActivity
import com.calvetra.backend.BackendServer
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of a run, shared by the start example and the jobs' tests: a fresh backend
 * replacement on this machine, which the setting calvetra.backend points the app at; MyApp (the
 * manifest's application, built by Robolectric) and MainActivity, launched by the rule; and time,
 * moved by hand, since Lottie and shimmer animate for ever. Koin and the screen models stop once the
 * activity is gone.
 */
abstract class AppRun {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, reseeded
     * from the seed file on start; it is open so a subclass can supply another one.
     */
    open val backend = BackendServer()
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            backend.start()
            System.setProperty("calvetra.backend", backend.baseUrl)
        }

        override fun after() {
            // Voyager keeps screen models in a process-wide store, which a process's end would clear.
            ScreenModelStore.screenModels.values.forEach { it.onDispose() }
            ScreenModelStore.screenModels.clear()
            // Koin's global context outlives a test in the same process; stopping it lets the next
            // test's app start it again.
            stopKoin()
            backend.stop()
            System.clearProperty("calvetra.backend")
        }
    }).around(compose)

    /** Lets the app run for [millis]: real time for the backend's replies, the Compose clock and the main looper. */
    fun run(millis: Long = 1_000) {
        // With autoAdvance off, the Compose clock moves only by the steps below, so endless
        // animations can't stall it.
        compose.mainClock.autoAdvance = false
        // Integer division: run(1_000) takes 4 steps, run(300) takes 1, and anything under 250 ms
        // takes none.
        repeat((millis / STEP_MILLIS).toInt()) {
            Thread.sleep(STEP_MILLIS)
            compose.mainClock.advanceTimeBy(STEP_MILLIS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
        }
    }

    /** Runs the app until a node shows [text] (substring), for at most [millis]. */
    fun runUntilShown(text: String, millis: Long = 10_000, provider: SemanticsNodeInteractionsProvider = compose) {
        var waited = 0L
        while (provider.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            // This is checked before each step, so text already shown returns at once; with the
            // default 10_000 the check fails after 40 steps.
            check(waited < millis) { "\"$text\" not shown after $millis ms" }
            run(STEP_MILLIS); waited += STEP_MILLIS
        }
    }

    companion object {
        const val STEP_MILLIS = 250L
    }
}
