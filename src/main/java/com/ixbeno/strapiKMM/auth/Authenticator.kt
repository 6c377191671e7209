/*
 * Contract for the provider-side sign-in steps. The e-mail link flow needs sendSignInLink first,
 * then signInWithEmailLink with the link that arrives.
 */
package com.ixbeno.strapikmm.auth

/**
 * Signs the user in with an identity provider; getIdToken gives the token that the Strapi
 * /firebase-auth call exchanges for the server's own JWT.
 */
interface Authenticator {
    suspend fun signInWithGoogle(idToken: String?, accessToken: String?)
    suspend fun signInWithApple(idToken: String?, rawNonce: String?)
    suspend fun sendSignInLink(email: String)
    suspend fun signInWithEmailLink(link: String)
    suspend fun getIdToken(): String?
    suspend fun signOut()
}
