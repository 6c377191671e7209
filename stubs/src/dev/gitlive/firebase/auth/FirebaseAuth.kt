// Stand-in for Firebase Authentication (dev.gitlive.firebase.auth), a sign-in service: no user is
// ever signed in, sign-in calls fail with FirebaseAuthException, signOut leaves nobody signed in.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    suspend fun signInWithCredential(authCredential: AuthCredential): AuthResult = unavailable()

    suspend fun signInWithEmailLink(email: String, link: String): AuthResult = unavailable()

    suspend fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings): Unit = unavailable()

    suspend fun signOut() {
        currentUser = null
    }

    private fun unavailable(): Nothing = throw FirebaseAuthException("Firebase sign-in is not available in this build")

    internal companion object {
        val instance = FirebaseAuth()
    }
}

class FirebaseUser(val uid: String) {
    suspend fun getIdToken(forceRefresh: Boolean): String? = null
}

class AuthResult(val user: FirebaseUser?)

class AuthCredential(val providerId: String)

object GoogleAuthProvider {
    fun credential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com")
}

object OAuthProvider {
    fun credential(providerId: String, accessToken: String? = null, idToken: String? = null, rawNonce: String? = null): AuthCredential =
        AuthCredential(providerId)
}

class FirebaseAuthException(message: String) : Exception(message)
