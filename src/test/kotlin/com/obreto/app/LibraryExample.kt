/*
 * Calls each library job once, in a fixed order, for one user and prints the results without
 * asserting anything. The order matters. The sign-in creates the backend's Strapi user and session
 * that the later calls use. The second me() shows the first-name change, and signOut comes last.
 */
package com.obreto.app

import com.ixbeno.strapikmm.appconfigversion.AppVersion
import com.ixbeno.strapikmm.auth.Authenticator
import com.ixbeno.strapikmm.auth.ProfileMetadata
import com.ixbeno.strapikmm.repos.AppConfigurationRepository
import com.ixbeno.strapikmm.repos.AuthRepository
import com.ixbeno.strapikmm.repos.UserRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * timeZone defaults to null because the user the backend replacement creates has no timeZone key,
 * and kotlinx.serialization rejects a missing field that has no default.
 */
@Serializable
data class LibraryUser(val id: Int, val email: String?, val firstName: String?, val lastName: String?, val timeZone: String? = null)

/**
 * The backend replacement merges every key of this body except id into the stored user, so the
 * next me() returns the new firstName.
 */
@Serializable
data class FirstNameChange(val firstName: String)

@Serializable
data class LibraryConfiguration(val applicationVersions: List<AppVersion>)

/**
 * The host's part of using the strapikmm library, and no more: MyApp starts Koin against the backend
 * replacement, and each job of AuthRepository, UserRepository and AppConfigurationRepository is called
 * once, printing what comes back. Run: mvn -B -q test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample : AppRun() {
    @Test fun library() = runBlocking {
        val koin = GlobalContext.get()
        val auth = koin.get<AuthRepository>()
        val users = koin.get<UserRepository>()
        val profile = ProfileMetadata("Ana", "Lima", "ana@example.org", null, null)
        println("signInWithGoogle: " + auth.signInWithGoogle<LibraryUser>("google-id-token-ana", null, profile))
        println("me: " + users.me<LibraryUser>())
        println("updateUserData: " + users.updateUserData<FirstNameChange, LibraryUser>(FirstNameChange("Anna")))
        println("me: " + users.me<LibraryUser>())
        println("updateTimeZone: " + users.updateTimeZone<LibraryUser>())
        println("loadAppConfiguration: " + koin.get<AppConfigurationRepository>().loadAppConfiguration<LibraryConfiguration>())
        users.deleteAccount()
        println("deleteAccount: done")
        auth.signOut()
        println("signOut: current id token " + koin.get<Authenticator>().getIdToken())
    }
}
