/*
 * Removes the stored access token; afterwards, requests carry the configured bearerToken if there
 * is one, or no token.
 */
package com.ixbeno.strapikmm.repos

import com.ixbeno.strapikmm.sharedpreference.KmmPreference

/**
 * Forgets the signed-in user's access token.
 */
class LogoutUseCase(private val kmmPreference: KmmPreference) {
    operator fun invoke() {
        kmmPreference.clearSecureValue(ACCESS_TOKEN_KEY)
    }

    companion object {
        /**
         * The same key the request pipeline reads the token from.
         */
        const val ACCESS_TOKEN_KEY = "access_token"
    }
}
