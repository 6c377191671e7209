package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.auth.ProfileMetadata
import com.ixbeno.strapikmm.errorhandling.AppException
import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import com.obreto.app.AppRun
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@Serializable
data class SignedInUser(val id: Int, val email: String?, val firstName: String?)

/** Library sign-in through the AuthRepository that MyApp's Koin holds, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest : AppRun() {
    private val profile = ProfileMetadata("Ana", "Lima", "ana@example.org", null, null)

    @Test fun signInWithGoogleStoresTheBackendsJwtAndMeAnswersWithThatUser() = runBlocking {
        val koin = GlobalContext.get()
        val user = koin.get<AuthRepository>().signInWithGoogle<SignedInUser>("google-id-token", null, profile)

        val jwt = koin.get<KmmPreference>().getSecureString(LogoutUseCase.ACCESS_TOKEN_KEY)!!
        val claims = Base64.getUrlDecoder().decode(jwt.split('.')[1]).decodeToString()
        assertEquals(SignedInUser(user.id, "ana@example.org", "Ana"), user)
        assertTrue(claims, claims.contains("\"sub\":\"user-${user.id}\""))
        assertEquals(user, koin.get<UserRepository>().me<SignedInUser>())
    }

    @Test fun signedOutTheServerRefusesTheEmptyIdTokenAndNoJwtIsStored() = runBlocking {
        val koin = GlobalContext.get()
        val authRepository = koin.get<AuthRepository>()
        authRepository.signOut()

        val error = runCatching { authRepository.signInWithCurrentIdToken<SignedInUser>(profile) }.exceptionOrNull()

        assertEquals("The idToken is required.", (error as AppException).errorMessage)
        assertNull(koin.get<KmmPreference>().getSecureString(LogoutUseCase.ACCESS_TOKEN_KEY))
    }
}
