/*
 * Checks how ForceUpdateRepository turns the version list in remote config into an update
 * decision, against an installed version of 1.4.2. A fake IRemoteConfigs serves whatever
 * versionsJson holds at call time. One repository is therefore reused while the test swaps the
 * JSON between checks.
 */
package com.ixbeno.core.domain.repos.forceUpdate

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calvetra.app.constants.AppEnvironment
import com.ixbeno.core.domain.repos.RepositoriesFactory
import com.ixbeno.core.utils.remoteConfigs.IRemoteConfigs
import com.ixbeno.strapikmm.repos.AppConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val environment = AppEnvironment.JomProd
    private var versionsJson = ""

    private val remoteConfigs = object : IRemoteConfigs {
        override suspend fun init() {}
        // Only the environment's force-update key gets the JSON; every other key reads as missing.
        override fun getString(key: String) = versionsJson.takeIf { key == environment.forceUpdateRemoteConfigKey }
        override fun getLong(key: String) = null
        override suspend fun forceGetString(key: String) = getString(key)
        override suspend fun forceGetBoolean(key: String) = null
    }

    private fun repository(): ForceUpdateRepository {
        // Set first, so it is in place however early the repository reads the installed version.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.4.2"
        val factory = RepositoriesFactory(context, environment, "force-update-test", true, com.calvetra.app.domain.models.error.AppError::class)
        val appConfigurationRepository = AppConfigurationRepository(context, factory.strapiService, factory.sharedPreference, 60)
        return ForceUpdateRepository(environment, context, appConfigurationRepository, remoteConfigs)
    }

    /**
     * The iOS entry asks for 9.0. If it were picked instead of the android one, every check would
     * demand an update.
     */
    private fun versions(minimum: String, recommended: String) =
        """{"applicationVersions":[{"client":"ios","minimumVersion":"9.0","recommendedVersion":"9.0"},""" +
            """{"client":"android","minimumVersion":"$minimum","recommendedVersion":"$recommended","message":"Update"}]}"""

    @After fun tearDown() = stopKoin()

    @Test fun belowTheMinimumTheUpdateIsRequiredBelowTheRecommendedItIsOffered() = runBlocking {
        val repository = repository()
        // Parts compare as numbers: in 1.10 the second part is 10, above 4, so 1.4.2 is below the
        // minimum and the update is required, carrying the android entry's message.
        versionsJson = versions("1.10", "2.0")
        assertEquals(ForceUpdateResponse("Update", true, environment.iosAppStoreId), repository.checkForUpdates(AppUpdateSource.REMOTE_CONFIGS))
        // 1.4.2 meets minimum 1.4 but is below 1.4.3, so the update is only offered. Next, 1.4.2
        // equals the recommended version, so no update is returned.
        versionsJson = versions("1.4", "1.4.3")
        assertEquals(false, repository.checkForUpdates(AppUpdateSource.REMOTE_CONFIGS)?.isRequired)
        versionsJson = versions("1.0", "1.4.2")
        assertNull(repository.checkForUpdates(AppUpdateSource.REMOTE_CONFIGS))
    }
}
