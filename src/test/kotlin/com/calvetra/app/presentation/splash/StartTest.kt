/*
 * Starts the whole app from its splash screen under Robolectric and checks where it lands, with
 * AppRun's backend serving remote config. StartTest follows the normal start. The two update tests
 * seed the RECOMMENDED_APP_VERSIONS key in init, before the test body runs, to see the update
 * popup either hold the app or let it through with Skip.
 */
package com.calvetra.app.presentation.splash

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.obreto.app.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class StartTest : AppRun() {
    @Test fun splashFetchesAnAppTokenThenShowsTheMainScreen() {
        // After run(1_000) the main screen must not be there yet, so the app does not go straight
        // past the splash.
        run(1_000)
        assertTrue(compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isEmpty())
        runUntilShown("Sign in or create an account", 30_000)
        compose.onNodeWithText("Home").assertIsDisplayed()
        val preference = GlobalContext.get().get<KmmPreference>()
        // The app token must be stored under both keys with the same value. Its JWT payload, the
        // second dot-separated part in URL-safe Base64, must carry the subject "app".
        val token = preference.getSecureString("access_token")!!
        assertEquals(token, preference.getSecureString("LJ_APP_ACCESS_TOKEN"))
        assertTrue(Base64.getUrlDecoder().decode(token.split('.')[1]).decodeToString().contains("\"sub\":\"app\""))
    }
}

/** A remote config that asks for a newer version than this build keeps the app on the popup. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest : AppRun() {
    init {
        backend.remoteConfig["RECOMMENDED_APP_VERSIONS"] =
            """{"applicationVersions":[{"client":"android","minimumVersion":"99.0.0","recommendedVersion":"99.0.0"}]}"""
    }

    @Test fun aRequiredUpdateShowsThePopupInsteadOfTheMainScreen() {
        runUntilShown("A new version is available", 30_000)
        compose.onNodeWithText("Update").assertIsDisplayed()
        // After run(3_000) there is still no Skip and no Home: a required update leaves no way
        // past the popup.
        run(3_000)
        assertTrue(compose.onAllNodes(hasText("Skip")).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isEmpty())
    }
}

/** A recommended version above this build's (1.0.0), with the minimum below it, offers the update with Skip. */
@RunWith(RobolectricTestRunner::class)
class OptionalUpdateTest : AppRun() {
    init {
        backend.remoteConfig["RECOMMENDED_APP_VERSIONS"] =
            """{"applicationVersions":[{"client":"android","minimumVersion":"0.9.0","recommendedVersion":"1.1.0"}]}"""
    }

    @Test fun skippingAnOptionalUpdateReachesTheMainScreen() {
        runUntilShown("A new version is available", 30_000)
        compose.onNodeWithText("Skip").performClick()
        runUntilShown("Sign in or create an account", 10_000)
        compose.onNodeWithText("Home").assertIsDisplayed()
    }
}
