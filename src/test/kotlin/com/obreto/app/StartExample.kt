package com.obreto.app

import android.os.Looper
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.printToString
import com.calvetra.app.presentation.MainActivity
import com.calvetra.backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of a start, and no more: Robolectric builds MyApp (the manifest's application),
 * the rule launches MainActivity, the app runs against the backend replacement for a few seconds,
 * and the screen's semantics tree is printed. Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @After fun tearDown() = stopKoin()

    @Test fun start() {
        // Lottie and shimmer animate for ever: time moves by hand instead of waiting for idle.
        compose.mainClock.autoAdvance = false
        repeat(STEPS) {
            Thread.sleep(STEP_MILLIS)
            compose.mainClock.advanceTimeBy(STEP_MILLIS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
        }
        println(compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
    }

    companion object {
        private const val STEPS = 20
        private const val STEP_MILLIS = 250L
        private lateinit var backend: BackendServer

        // Before Robolectric creates MyApp, so the app's first request already reaches the backend.
        @BeforeClass @JvmStatic fun startBackend() {
            backend = BackendServer().start()
            System.setProperty("calvetra.backend", backend.baseUrl)
        }

        @AfterClass @JvmStatic fun stopBackend() {
            backend.stop()
            System.clearProperty("calvetra.backend")
        }
    }
}
