/*
 * Puts Firebase Auth behind Authenticator. The Google and Apple sign-ins turn provider tokens into
 * Firebase credentials. The e-mail link flow keeps the address in KmmPreference between
 * sendSignInLink and signInWithEmailLink, and getIdToken reads the token of the signed-in user.
 */
package com.ixbeno.strapikmm.auth

import com.ixbeno.strapikmm.sharedpreference.KmmPreference
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.ActionCodeSettings
import dev.gitlive.firebase.auth.GoogleAuthProvider
import dev.gitlive.firebase.auth.OAuthProvider
import dev.gitlive.firebase.auth.auth

/**
 * Firebase Authentication; the e-mail a sign-in link was sent to is kept in preferences until the
 * link comes back.
 */
class FirebaseAuthenticator(
    private val actionCodeSettings: ActionCodeSettings,
    private val kmmPreference: KmmPreference,
) : Authenticator {
    /**
     * The default Firebase app's auth instance, taken once when the object is built.
     */
    private val auth = Firebase.auth

    override suspend fun signInWithGoogle(idToken: String?, accessToken: String?) {
        auth.signInWithCredential(GoogleAuthProvider.credential(idToken, accessToken))
    }

    override suspend fun signInWithApple(idToken: String?, rawNonce: String?) {
        // Apple goes through the generic OAuth provider with id apple.com. The raw nonce lets
        // Firebase check the hashed nonce sent to Apple.
        auth.signInWithCredential(OAuthProvider.credential(providerId = "apple.com", idToken = idToken, rawNonce = rawNonce))
    }

    override suspend fun sendSignInLink(email: String) {
        auth.sendSignInLinkToEmail(email, actionCodeSettings)
        // Stored only after the send returns, so a failed send leaves any earlier address in
        // place.
        kmmPreference.putString(SIGN_IN_EMAIL_KEY, email)
    }

    override suspend fun signInWithEmailLink(link: String) {
        // With no stored address, for example when the link is opened on another device, an empty
        // string is passed.
        auth.signInWithEmailLink(kmmPreference.getString(SIGN_IN_EMAIL_KEY).orEmpty(), link)
        // Cleared only if sign-in did not throw, so a failed attempt can be retried with the same
        // address.
        kmmPreference.clearValue(SIGN_IN_EMAIL_KEY)
    }

    /**
     * false returns the cached token unless it has expired. The result is null when nobody is
     * signed in.
     */
    override suspend fun getIdToken(): String? = auth.currentUser?.getIdToken(false)

    override suspend fun signOut() {
        // Signs out of Firebase only. A pending sign-in address stays stored.
        auth.signOut()
    }

    private companion object {
        const val SIGN_IN_EMAIL_KEY = "SIGN_IN_EMAIL"
    }
}
