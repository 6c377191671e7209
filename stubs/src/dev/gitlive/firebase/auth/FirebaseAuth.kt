// Stand-in for Firebase Authentication (dev.gitlive.firebase.auth), a sign-in service: no user is
// ever signed in, sign-in calls fail with FirebaseAuthException, signOut leaves nobody signed in.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.Firebase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance

class FirebaseAuth private constructor() {
    private val signedInUser = MutableStateFlow<FirebaseUser?>(null)

    val currentUser: FirebaseUser?
        get() = signedInUser.value

    val authStateChanged: Flow<FirebaseUser?> = signedInUser

    suspend fun signInWithCredential(authCredential: AuthCredential): AuthResult = unavailable()

    suspend fun signInWithEmailLink(email: String, link: String): AuthResult = unavailable()

    suspend fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings): Unit = unavailable()

    fun isSignInWithEmailLink(link: String): Boolean = false

    suspend fun signOut() {
        signedInUser.value = null
    }

    private fun unavailable(): Nothing = throw FirebaseAuthException("Firebase sign-in is not available in this build")

    internal companion object {
        val instance = FirebaseAuth()
    }
}

class FirebaseUser(val uid: String, val email: String?, val displayName: String?, val phoneNumber: String?, val photoURL: String?) {
    suspend fun getIdToken(forceRefresh: Boolean): String? = null
}

class AuthResult(val user: FirebaseUser?)

open class AuthCredential(val providerId: String, val idToken: String?, val accessToken: String?)

object GoogleAuthProvider {
    fun credential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken, accessToken)
}

object OAuthProvider {
    fun credential(providerId: String, accessToken: String? = null, idToken: String? = null, rawNonce: String? = null): AuthCredential =
        AuthCredential(providerId, idToken, accessToken)
}

open class FirebaseAuthException(message: String) : Exception(message)
