/*
 * Runs the app for five seconds of stepped time and prints its whole semantics tree, without
 * asserting anything.
 */
package com.obreto.app

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's part of a start, and no more: Robolectric builds MyApp, the rule launches MainActivity,
 * the app runs against the backend replacement for a few seconds, and the screen's semantics tree is
 * printed. Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample : AppRun() {
    @Test fun start() {
        run(5_000)
        // Int.MAX_VALUE as the depth keeps any level of the tree from being cut off.
        println(compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(Int.MAX_VALUE))
    }
}
