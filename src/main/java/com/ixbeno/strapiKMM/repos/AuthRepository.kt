/*
 * Signs a user in through Authenticator, then trades the provider's id token with the server for a
 * JWT and the user. The JWT is stored under the key the request pipeline reads, so every later
 * request is authenticated. Sign-out clears the provider session and then the stored token.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.auth.Authenticator
import com.ixbeno.strapikmm.auth.ProfileMetadata
import com.ixbeno.strapikmm.datasource.network.services.strapi.StrapiService
import com.ixbeno.strapikmm.sharedpreference.KmmPreference

/**
 * Signs in with an identity provider, then exchanges its id token at POST /firebase-auth for the
 * server's JWT, which is stored as the access token of every later request.
 */
class AuthRepository(
    @PublishedApi internal val strapiService: StrapiService,
    @PublishedApi internal val userRepository: UserRepository,
    private val logoutUseCase: LogoutUseCase,
    @PublishedApi internal val kmmPreference: KmmPreference,
    @PublishedApi internal val authenticator: Authenticator,
) {
    suspend inline fun <reified T> signInWithGoogle(idToken: String?, accessToken: String?, profileMetadata: ProfileMetadata): T {
        authenticator.signInWithGoogle(idToken, accessToken)
        return signInWithCurrentIdToken(profileMetadata)
    }

    suspend inline fun <reified T> signInWithApple(idToken: String?, rawNonce: String?, profileMetadata: ProfileMetadata): T {
        authenticator.signInWithApple(idToken, rawNonce)
        return signInWithCurrentIdToken(profileMetadata)
    }

    /**
     * A missing id token is sent as an empty string.
     */
    suspend inline fun <reified T> signInWithCurrentIdToken(profileMetadata: ProfileMetadata): T =
        exchangeFirebaseToken(authenticator.getIdToken().orEmpty(), profileMetadata)

    /**
     * Returns the signed-in user that the server sends with its JWT.
     */
    suspend inline fun <reified T> exchangeFirebaseToken(idToken: String, profileMetadata: ProfileMetadata): T {
        val response = strapiService.exchangeFirebaseToken<T>(idToken, profileMetadata)
        // Stored before the broadcast, so anything reacting to it already sends the new token.
        kmmPreference.putSecureString(LogoutUseCase.ACCESS_TOKEN_KEY, response.jwt)
        userRepository.broadcastUserUpdate()
        return response.user
    }

    suspend fun signOut() {
        // The provider is signed out first; if that throws, the stored token stays.
        authenticator.signOut()
        logoutUseCase()
    }
}
