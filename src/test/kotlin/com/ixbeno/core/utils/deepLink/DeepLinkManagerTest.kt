/*
 * Checks DeepLinkManager with the app's DEEP_LINK_PARSERS. Parsing needs both the set-password
 * path and its passwordToken, and a link emitted before anyone observes must still be delivered
 * later.
 */
package com.ixbeno.core.utils.deepLink

import com.calvetra.app.deepLink.DEEP_LINK_PARSERS
import com.calvetra.app.deepLink.SetPasswordDeepLink
import com.ixbeno.strapikmm.util.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeepLinkManagerTest {
    private val manager = DeepLinkManager(Logger("test"), DEEP_LINK_PARSERS)

    @After fun tearDown() = stopKoin()

    @Test fun theParserOfTheLinksPathReadsIt() {
        assertEquals(SetPasswordDeepLink("abc"), manager.parse("https://www.ministry.example/set-password?passwordToken=abc"))
        assertNull(manager.parse("https://www.ministry.example/set-password"))
        assertNull(manager.parse("https://www.ministry.example/other?passwordToken=abc"))
    }

    @Test fun anEmittedLinkWaitsForItsObserver() {
        manager.emitDeepLink("https://www.ministry.example/set-password?passwordToken=xyz")
        // Runs any main-looper work queued by the emit before anyone starts observing.
        ShadowLooper.idleMainLooper()
        val received = mutableListOf<DeepLink>()
        runBlocking {
            // withTimeout ends the observation after 500 ms, and runCatching swallows the timeout
            // it throws; received then holds what arrived before that.
            runCatching { withTimeout(500) { manager.observeDeepLinks { received += it } } }
        }
        assertEquals(listOf(SetPasswordDeepLink("xyz")), received)
    }
}
