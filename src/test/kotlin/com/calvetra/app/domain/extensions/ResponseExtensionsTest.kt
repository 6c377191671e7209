/*
 * Checks that a token in a response header, with its name in any letter case, replaces the stored
 * access token.
 */
package com.calvetra.app.domain.extensions

import androidx.test.core.app.ApplicationProvider
import com.ixbeno.strapikmm.model.HttpResponse
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseExtensionsTest {
    @Test
    fun tokenHeaderReplacesAccessTokenWhateverTheCaseOfItsName() {
        val preference = KmmPreference(ApplicationProvider.getApplicationContext(), "test")
        // Storing a token first proves that the header's value overwrites it rather than filling
        // an empty slot.
        preference.putSecureString("access_token", "app-token")

        HttpResponse(Unit, mapOf("Lwcrm-Token" to listOf("user-token"))).handleTokenHeader(preference)

        assertEquals("user-token", preference.getSecureString("access_token"))
    }
}
