/*
 * Checks that FirebaseRemoteConfigs, when nothing has been fetched, falls back to the JSON cached
 * in preferences under CACHED_REMOTE_CONFIGS and converts the stored strings to the type asked
 * for.
 */
package com.ixbeno.core.utils.remoteConfigs

import androidx.test.core.app.ApplicationProvider
import com.ixbeno.core.domain.CoreConstants
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseRemoteConfigsTest {
    private val preference = KmmPreference(ApplicationProvider.getApplicationContext(), "remote-configs-test")
    private val remoteConfigs = FirebaseRemoteConfigs(Firebase.remoteConfig, preference)

    @After fun tearDown() = stopKoin()

    @Test fun withoutFetchedValuesTheCachedOnesAreRead() = runBlocking {
        remoteConfigs.init() // no config server is set here, so no values are current
        // Written after init, so the reads below must consult the cache when called, not a copy
        // taken at init.
        preference.putString(CoreConstants.CACHED_REMOTE_CONFIGS, """{"TOKEN_EXPIRY_REFRESH_INTERVAL_MINS":"10","isLoggingEnabled":"true"}""")
        // "10" reads as 10L and "true" as true; a key absent from both sources reads as null.
        assertEquals(10L, remoteConfigs.getLong("TOKEN_EXPIRY_REFRESH_INTERVAL_MINS"))
        assertEquals(true, remoteConfigs.forceGetBoolean("isLoggingEnabled"))
        assertNull(remoteConfigs.forceGetString("PRIVACY_POLICY_URL"))
    }
}
