// Stand-in for Firebase Authentication (dev.gitlive.firebase.auth), a sign-in service on this machine:
// signing in with a credential signs in a user whose id token is the credential's id token (or,
// without one, its access token); sendSignInLinkToEmail keeps a link for that e-mail, and signing in
// with that e-mail and link signs in a user whose id token is the e-mail. currentUser.getIdToken gives
// that token; signOut leaves nobody signed in.
package dev.gitlive.firebase.auth

import dev.gitlive.firebase.Firebase
import java.util.UUID

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    private val sentLinks = mutableMapOf<String, String>()

    suspend fun signInWithCredential(authCredential: AuthCredential): AuthResult =
        signIn(authCredential.token ?: throw FirebaseAuthException("The credential has no token"))

    suspend fun signInWithEmailLink(email: String, link: String): AuthResult {
        if (sentLinks[email] != link) throw FirebaseAuthException("The sign-in link is invalid for $email")
        sentLinks.remove(email)
        return signIn(email)
    }

    suspend fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings) {
        sentLinks[email] = "${actionCodeSettings.url}?oobCode=${UUID.randomUUID()}"
    }

    /** The last sign-in link sent to [email] and not used yet, as the e-mail brings it. */
    fun sentLink(email: String): String? = sentLinks[email]

    suspend fun signOut() {
        currentUser = null
    }

    private fun signIn(idToken: String): AuthResult = AuthResult(FirebaseUser(idToken, idToken).also { currentUser = it })

    internal companion object {
        val instance = FirebaseAuth()
    }
}

class FirebaseUser(val uid: String, private val idToken: String) {
    suspend fun getIdToken(forceRefresh: Boolean): String? = idToken
}

class AuthResult(val user: FirebaseUser?)

class AuthCredential(val providerId: String, internal val token: String?)

object GoogleAuthProvider {
    fun credential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken ?: accessToken)
}

object OAuthProvider {
    fun credential(providerId: String, accessToken: String? = null, idToken: String? = null, rawNonce: String? = null): AuthCredential =
        AuthCredential(providerId, idToken ?: accessToken)
}

class FirebaseAuthException(message: String) : Exception(message)
